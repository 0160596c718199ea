/*
 * One class stands in for two listener types, and target holds whatever the called method needs: a
 * BaseActivityKt for onFinish, or a Ref.BooleanRef for onResult. onFinish picks by kind: 7 and 8
 * open the success dialog for the audio or the video works list. Every other kind only closes the
 * loading dialog.
 */
package androidx.constraintlayout.core.state;

import com.permissionx.guolindev.callback.RequestCallback;
import com.talritor.noisereduction.base.BaseActivityKt;

import java.util.List;

import app.audio.listeners.ConvertCallback;
import app.callbacks.OnFinishListener;
import kotlin.jvm.internal.Ref;

/**
 * The app's callbacks placed here, by kind: 7 the split channels of the audio list are scanned, 8
 * a converted video is scanned, 9 the soundtrack taken from a video for noise reduction is ready,
 * 10 the home screen's storage permission result.
 */
public final class a_2 implements OnFinishListener, RequestCallback {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 7:
                ConvertCallback.showResult((BaseActivityKt<?>) target, "LOOK_AUDIO");
                return;
            case 8:
                ConvertCallback.showResult((BaseActivityKt<?>) target, "LOOK_VIDEO");
                return;
            // All kinds other than 7 and 8, 9 included, land here.
            default:
                ((BaseActivityKt<?>) target).dismissLoading();
        }
    }

    /**
     * onResult does not look at kind or at the two lists; only the overall flag is written into
     * the BooleanRef.
     */
    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        ((Ref.BooleanRef) target).element = allGranted;
    }
}
