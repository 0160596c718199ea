/*
 * Adapts RxFFmpeg's listener events to an FfmpegCallback. On finish it adds one to the integer
 * stored under key and saves it, then notifies the callback. Progress is filtered and errors are
 * logged before they are passed on.
 */
package app.ffmpeg;

import android.util.Log;

import com.tencent.mmkv.MMKV;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import app.ui.ActivityCallbackAdapter;

import app.share2.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * FFmpeg执行完毕后的回调
 */
public final class FfmpegListener implements RxFFmpegInvoke.IFFmpegListener {
    public final String key;
    public final FfmpegCallback callback;

    public FfmpegListener(ActivityCallbackAdapter callback) {
        // Key is always empty, so every instance increments the same stored count.
        this.key = "";
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        MMKV mmkv = PreferenceStore.mmkv;
        Integer intOrZero = PreferenceStore.getIntOrZero(String.valueOf(key));
        Intrinsics.checkNotNull(intOrZero);
        int value = intOrZero + 1;
        Log.i("=======", key + "：" + value);
        PreferenceStore.putValue(value, String.valueOf(key));
        callback.onFinish();
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        // Only values from 1 to 99 are forwarded; reports of 0 or 100 are dropped.
        if(progress > 0 && progress < 100){
            callback.onProgress(progress);
        }
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e("------", message);
        callback.onError(message);
    }
}
