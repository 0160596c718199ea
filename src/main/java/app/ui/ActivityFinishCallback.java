/*
 * Handles the two buttons of a confirm dialog shown over a VideoBatchFormatActivity. Cancelling
 * just closes the activity. Confirming first posts "LOOK_VIDEO" on the LiveDataBus channel of the
 * same name, then closes it.
 */
package app.ui;

import android.app.Activity;

import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;

import app.dialog.click.ConfirmListener;
import app.share2.LiveDataBus;

public final class ActivityFinishCallback implements ConfirmListener {
    /**
     * Chooses a branch in each callback, but both branches of each switch run the same steps, so
     * every value gives the same behaviour.
     */
    public final int action;
    public final VideoBatchFormatActivity activity;

    public ActivityFinishCallback(VideoBatchFormatActivity videoBatchFormatActivity, int i) {
        this.action = i;
        this.activity = videoBatchFormatActivity;
    }

    @Override
    public final void onCancel2() {
        int i = this.action;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }

    @Override
    public final void onConfirm2() {
        int i = this.action;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // The post is made before finish(), so the value is already sent by the time the
                // activity closes.
                LiveDataBus.channel("LOOK_VIDEO").postValue("LOOK_VIDEO");
                activity.finish();
                return;
            default:
                LiveDataBus.channel("LOOK_VIDEO").postValue("LOOK_VIDEO");
                activity.finish();
                return;
        }
    }
}
