/*
 * Receives events from an RxFFmpeg run and routes them by type. Type 0 drives a
 * VideoFormatHolder's activity directly: it updates the loading text, shows a failure dialog and
 * scans the saved file. Any other type forwards progress, cancel, error and finish to an
 * FfmpegCallback. On finish both paths add one to an integer stored in PreferenceStore under
 * value. The holder is cast on every event, so its class must match type or a ClassCastException
 * follows.
 */
package app.ffmpeg;

import android.util.Log;

import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity;
import com.talritor.noisereduction.view.HintDialog;
import com.tencent.mmkv.MMKV;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import kotlin.text.StringsKt;

import app.ui.VideoFormatHolder;

import app.share2.MediaScanner;
import app.share2.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class FfmpegSubscriber extends RxFFmpegSubscriber {

    // 0: holder is a VideoFormatHolder; any other value: holder is an FfmpegCallback
    public final int type;
    /**
     * Key of the stored integer that onFinish increments on each completed run.
     */
    public final String value;
    public final Object holder;

    public FfmpegSubscriber(final int type, final Object holder, final String value) {
        super();
        this.type = type;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public final void onProgress(final int n, final long n2) {
        switch (this.type) {
            case 0: {
                // Only values from 1 to 99 update the loading text; for n = 42 it shows the fixed
                // message ending in 42%, while 0 and 100 leave it unchanged.
                if (1 <= n && n < 100) {
                    final VideoFormatHolder videoFormatHolder = (VideoFormatHolder) this.holder;
                    // Throws NullPointerException if holder is null, before the text is built.
                    videoFormatHolder.getClass();
                    final String text = "\u6b63\u5728\u64cd\u4f5c\u4e2d..." + n + "%";
                    videoFormatHolder.activity.showLoading(text);
                    break;
                }
                break;
            }
            default: {
                // Same 1 to 99 range as type 0, forwarded to the callback.
                if (n > 0 && n < 100) {
                    ((FfmpegCallback) this.holder).onProgress(n);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onCancel() {
        switch (this.type) {
            // Type 0 takes no cancel action beyond dereferencing the holder.
            case 0: {
                ((VideoFormatHolder) this.holder).getClass();
                break;
            }
            default: {
                ((FfmpegCallback) this.holder).onCancel();
                break;
            }
        }
    }

    @Override
    public final void onError(final String s) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "message");
                Log.e("FFmpegHelper", "onError()".concat(s));
                // Loading is hidden before the failure message is shown in the dialog held by
                // fileNameDialog.
                final VideoFormatActivity activity = ((VideoFormatHolder) this.holder).activity;
                activity.hideLoading();
                ((HintDialog) activity.fileNameDialog.getValue()).showMessage("\u64cd\u4f5c\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(s, "message");
                Log.e("------", s);
                ((FfmpegCallback) this.holder).onError(s);
                break;
            }
        }
    }

    @Override
    public final void onFinish() {
        final int type = this.type;
        final Object holder = this.holder;
        final String value = this.value;
        // Both branches increment the count under value first, so a stored 4 becomes 5, before any
        // UI or callback work.
        switch (type) {
            case 0: {
                final MMKV mmkv = PreferenceStore.mmkv;
                final Integer t3 = PreferenceStore.getIntOrZero(String.valueOf(value));
                Intrinsics.checkNotNull(t3);
                final int n2 = t3 + 1;
                Log.i("=======", value + "\uff1a" + n2);
                PreferenceStore.putValue(n2, String.valueOf(value));
                final VideoFormatActivity activity = ((VideoFormatHolder) holder).activity;
                Log.i("===VideoPlay", "mSavePath=" + activity.savePath);
                final String savePath = activity.savePath;
                // savePath must already be set when the run finishes; a null here throws before
                // scanning starts.
                Intrinsics.checkNotNull(savePath);
                final String savePath2 = activity.savePath;
                Intrinsics.checkNotNull(savePath2);
                final int n3 = StringsKt.lastIndexOf(savePath2, "/", StringsKt.getLastIndex(savePath2), false) + 1;
                final String savePath3 = activity.savePath;
                Intrinsics.checkNotNull(savePath3);
                final String substring = savePath.substring(n3, savePath3.length());
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // Hands the saved file to MediaScanner with the activity and a follow-up built
                // from it.
                new MediaScanner(activity, activity.savePath, new androidx.constraintlayout.core.state.a_2(activity, 8));
                break;
            }
            default: {
                final MMKV mmkv = PreferenceStore.mmkv;
                final Integer t2 = PreferenceStore.getIntOrZero(String.valueOf(value));
                Intrinsics.checkNotNull(t2);
                final int n = t2 + 1;
                Log.i("=======", value + "\uff1a" + n);
                PreferenceStore.putValue(n, String.valueOf(value));
                ((FfmpegCallback) holder).onFinish();
                break;
            }
        }
    }
}
