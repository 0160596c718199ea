/*
 * Carries one update from noise reduction work to the screen as a Runnable. Type 0 shows the
 * progress percentage in the loading text. Type 1 logs the number, closes the loading view and
 * shows a retry hint dialog. Only the choice of constructor decides the type.
 */
package app.audio.listeners;

import android.util.Log;

import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressRunnable implements Runnable {
    // 0: progress update, 1: failure report
    public final int type;
    public final int progress;
    public final AudioNoiseReductionActivity activity;

    /**
     * Putting the int first makes a failure report; the int is then the value that gets logged.
     */
    public ProgressRunnable(int progress, AudioNoiseReductionActivity activity) {
        this.type = 1;
        this.progress = progress;
        this.activity = activity;
    }

    /**
     * Putting the activity first makes a progress update.
     */
    public ProgressRunnable(AudioNoiseReductionActivity activity, int progress) {
        this.type = 0;
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AudioNoiseReductionActivity audioNoiseReductionActivity = this.activity;
                Intrinsics.checkNotNullParameter(audioNoiseReductionActivity, "this$0");
                // For example, progress 42 gives a loading text ending in "42%".
                audioNoiseReductionActivity.showProgress("正在操作中..." + this.progress + "%");
                return;
            default:
                AudioNoiseReductionActivity audioNoiseReductionActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(audioNoiseReductionActivity2, "this$0");
                Log.e("onFail", String.valueOf(this.progress));
                audioNoiseReductionActivity2.dismissLoading();
                audioNoiseReductionActivity2.hintDialog.getValue().show("操作失败,请稍后重试！");
                return;
        }
    }
}
