/*
 * One Runnable class serves several unrelated posts, chosen by kind. target is cast to the type
 * that kind expects, so a kind paired with the wrong target throws ClassCastException. Unknown
 * kinds do nothing.
 */
package androidx.activity;

import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity;

/**
 * The app's runnables placed here, by kind: 3 a video player's progress tick, 4 hides its controls, 21 ends a cancelled audio noise reduction by closing
 * its progress view.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                // A progress tick of the player: position and duration to its progress bar.
                cn.jzvd.Jzvd jzvd = ((app.player.ProgressCheckTask) this.target).jzvd;
                long position = jzvd.getCurrentPositionWhenPlaying();
                long duration = jzvd.getDuration();
                // A duration of 0 is replaced by 1 to avoid dividing by zero; for example, 30000
                // ms of 120000 ms gives 30000*100/120000 = 25 percent.
                jzvd.onProgress((int) (position * 100 / (duration == 0 ? 1 : duration)), position, duration);
                return;
            }
            case 4:
                ((cn.jzvd.JzvdStd) this.target).dissmissControlView();
                return;
            case 21:
                ((AudioNoiseReductionActivity) this.target).dismissLoading();
                return;
            default:
        }
    }
}
