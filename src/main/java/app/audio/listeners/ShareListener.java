/*
 * Reacts to the result of a QQ share. Each completed share adds one to a stored counter and then
 * calls one method on the screen that type selects, casting activity to that screen's class. Types
 * 0 to 8 each map to one activity class and method, and any other value goes to the video noise
 * reduction screen. On the two batch screens, the method depends on whether getType() equals "-1".
 * Cancellation, errors and warnings only write the same debug line for every type, so no screen
 * method runs unless the share completes.
 */
package app.audio.listeners;

import android.util.Log;

import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.ui.activity.audio.AudioCodingActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity;
import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;
import com.talritor.noisereduction.ui.activity.video.VideoCutTimeActivity;
import com.talritor.noisereduction.ui.activity.video.VideoExtractAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity;
import com.talritor.noisereduction.ui.activity.video.VideoNoiseReductionActivity;

import kotlin.jvm.internal.Intrinsics;
import qq.QQAuthError;
import qq.QQAuthListener;
import app.share2.PreferenceStore;

public final class ShareListener implements QQAuthListener {
    // selects which activity's action runs after a share completes
    public final int type;
    /**
     * Must be an instance of the class that type selects; onComplete casts it without checking and
     * throws ClassCastException otherwise.
     */
    public final BaseActivityKt activity;

    public ShareListener(BaseActivityKt baseActivityKt2, int type) {
        this.type = type;
        this.activity = baseActivityKt2;
    }

    @Override
    public final void onComplete(Object obj) {
        // A null response throws here, before the counter or any screen is touched.
        Intrinsics.checkNotNullParameter(obj, "response");
        Log.d("====444onComplete", "onComplete");
        Integer intOrMinusOne = PreferenceStore.getIntOrMinusOne("SHARE_TYPE_QQ");
        // Throws if the stored lookup gives null, which stops both the count and the action.
        Intrinsics.checkNotNull(intOrMinusOne);
        // The count is written back before the screen method runs, so a share still counts if that
        // method then throws.
        PreferenceStore.putValue(intOrMinusOne.intValue() + 1, "SHARE_TYPE_QQ");
        switch (this.type) {
            case 0:
                ((AudioCodingActivity) this.activity).mixAudio();
                return;
            case 1:
                ((AudioNoiseReductionActivity) this.activity).startNoiseReduction();
                return;
            case 2:
                ((AudioStepActivity) this.activity).changeSpeed();
                return;
            case 3:
                ((VideoAddAudioActivity) this.activity).addAudioToVideo();
                return;
            case 4:
                // Only the exact string "-1" chooses extractFromFileInfos; any other value, null
                // included, chooses extractFromMediaInfos, because areEqual compares null without
                // throwing.
                if (Intrinsics.areEqual(((VideoBatchExtractAudioActivity) this.activity).getType(), "-1")) {
                    ((VideoBatchExtractAudioActivity) this.activity).extractFromFileInfos();
                } else {
                    ((VideoBatchExtractAudioActivity) this.activity).extractFromMediaInfos();
                }
                return;
            case 5:
                // Same test as the batch extract screen: "-1" runs startBatchCopy, and anything
                // else runs startBatchConvert.
                if (Intrinsics.areEqual(((VideoBatchFormatActivity) this.activity).getType(), "-1")) {
                    ((VideoBatchFormatActivity) this.activity).startBatchCopy();
                } else {
                    ((VideoBatchFormatActivity) this.activity).startBatchConvert();
                }
                return;
            case 6:
                ((VideoCutTimeActivity) this.activity).cutVideo();
                return;
            case 7:
                ((VideoExtractAudioActivity) this.activity).extractAudio();
                return;
            case 8:
                ((VideoFormatActivity) this.activity).convertVideo();
                return;
            // Every type from 9 up, and any negative type, ends here.
            default:
                ((VideoNoiseReductionActivity) this.activity).applyNoiseReduction();
                return;
        }
    }

    @Override
    public final void onCancel() {
        // Every branch logs the same line, so type has no effect on cancel, and no screen method
        // runs.
        switch (this.type) {
            case 0:
                Log.d("====44onCancel", "onCancel");
                return;
            case 1:
                Log.d("====44onCancel", "onCancel");
                return;
            case 2:
                Log.d("====44onCancel", "onCancel");
                return;
            case 3:
                Log.d("====44onCancel", "onCancel");
                return;
            case 4:
                Log.d("====44onCancel", "onCancel");
                return;
            case 5:
                Log.d("====44onCancel", "onCancel");
                return;
            case 6:
                Log.d("====44onCancel", "onCancel");
                return;
            case 7:
                Log.d("====44onCancel", "onCancel");
                return;
            case 8:
                Log.d("====44onCancel", "onCancel");
                return;
            default:
                Log.d("====44onCancel", "onCancel");
                return;
        }
    }

    @Override
    public final void onError(QQAuthError error) {
        // The three fields are read once, then logged as detail, then code with message appended
        // directly: detail "x", code 100 and message "y" give "-----x-----100y".
        String message = error.errorMessage;
        int code = error.errorCode;
        String detail = error.errorDetail;
        switch (this.type) {
            case 0:
                Log.d("===44onError", "-----" + detail + "-----" + code + message);
                return;
            case 1:
                Log.d("===44onError", "-----" + detail + "-----" + code + message);
                return;
            case 2:
                Log.d("===44onError", "-----" + detail + "-----" + code + message);
                return;
            case 3:
                Log.d("===44onError", "-----" + detail + "-----" + code + message);
                return;
            case 4:
                Log.d("===44onError", "-----" + detail + "-----" + code + message);
                return;
            case 5:
                Log.d("===44onError", "-----" + detail + "-----" + code + message);
                return;
            case 6:
                Log.d("===44onError", "-----" + detail + "-----" + code + message);
                return;
            case 7:
                Log.d("===44onError", "-----" + detail + "-----" + code + message);
                return;
            case 8:
                Log.d("===44onError", "-----" + detail + "-----" + code + message);
                return;
            default:
                Log.d("===44onError", "-----" + detail + "-----" + code + message);
                return;
        }
    }

    @Override
    public final void onWarning() {
        // Each branch logs the same fixed constant, since the callback receives no warning data.
        switch (this.type) {
            case 0:
                Log.d("====444onWarning", String.valueOf(-19));
                return;
            case 1:
                Log.d("====444onWarning", String.valueOf(-19));
                return;
            case 2:
                Log.d("====444onWarning", String.valueOf(-19));
                return;
            case 3:
                Log.d("====444onWarning", String.valueOf(-19));
                return;
            case 4:
                Log.d("====444onWarning", String.valueOf(-19));
                return;
            case 5:
                Log.d("====444onWarning", String.valueOf(-19));
                return;
            case 6:
                Log.d("====444onWarning", String.valueOf(-19));
                return;
            case 7:
                Log.d("====444onWarning", String.valueOf(-19));
                return;
            case 8:
                Log.d("====444onWarning", String.valueOf(-19));
                return;
            default:
                Log.d("====444onWarning", String.valueOf(-19));
                return;
        }
    }
}
