/*
 * One object serves both listener types. first holds a Ref.BooleanRef when onResult is called, or
 * a BaseActivityKt when onFinish is called. onResult writes only whether every permission was
 * granted. onFinish shows the success dialog that leads to the audio works list, whatever the
 * kind.
 */
package androidx.navigation.ui;

import com.permissionx.guolindev.callback.RequestCallback;
import com.talritor.noisereduction.base.BaseActivityKt;

import java.util.List;

import app.audio.listeners.ConvertCallback;
import app.callbacks.OnFinishListener;
import kotlin.jvm.internal.Ref;

/**
 * The app's callbacks placed here: 2 and 4 record the storage permission result of the audio lists
 * in a BooleanRef; 5 and 11 end a noise reduction once its output is scanned.
 */
public final class c_2 implements RequestCallback, OnFinishListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public c_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        ((Ref.BooleanRef) first).element = allGranted;
    }

    @Override
    public void onFinish() {
        // first must be a BaseActivityKt here, or the cast throws ClassCastException.
        ConvertCallback.showResult((BaseActivityKt<?>) first, "LOOK_AUDIO");
    }
}
