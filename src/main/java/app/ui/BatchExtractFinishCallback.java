/*
 * Handles the two buttons of a confirm dialog on the batch extraction screen. Confirming posts a
 * LOOK_AUDIO event on the bus and then closes the screen, while cancelling only closes it. Kind 0
 * and every other kind behave identically.
 */
package app.ui;

import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;

import app.dialog.click.ConfirmListener;
import app.share2.LiveDataBus;

public final class BatchExtractFinishCallback implements ConfirmListener {
    public final int kind;
    public final VideoBatchExtractAudioActivity activity;

    @Override
    public final void onConfirm2() {
        switch (this.kind) {
            default: {
                LiveDataBus.get("LOOK_AUDIO").postValue("LOOK_AUDIO");
                this.activity.finish();
                return;
            }
            case 0: 
        }
        LiveDataBus.get("LOOK_AUDIO").postValue("LOOK_AUDIO");
        this.activity.finish();
    }

    @Override
    public final void onCancel2() {
        switch (this.kind) {
            default: {
                this.activity.finish();
                return;
            }
            case 0: 
        }
        this.activity.finish();
    }

    public BatchExtractFinishCallback(VideoBatchExtractAudioActivity videoBatchExtractAudioActivity, int n) {
        this.kind = n;
        this.activity = videoBatchExtractAudioActivity;
    }
}
