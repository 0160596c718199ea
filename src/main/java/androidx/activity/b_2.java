package androidx.activity;

import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity;

/**
 * The app's runnables placed here, by kind: 21 ends a cancelled audio noise reduction by closing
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
            case 21:
                ((AudioNoiseReductionActivity) this.target).dismissLoading();
                return;
            default:
        }
    }
}
