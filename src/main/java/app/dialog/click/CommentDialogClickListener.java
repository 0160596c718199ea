/*
 * Routes taps on the four buttons of a CommentDialog, with each listener holding its button's
 * index. Index 0 just dismisses; index 1 passes the host activity, found through the dialog's
 * ActivityCallbacks and its kind, to ActivityNavigator; index 2 and any higher index read a stored
 * integer preference and hand it to a callback method. Every branch ends with dismiss, so the
 * dialog closes after its action unless an earlier cast or call throws.
 */
package app.dialog.click;

import android.view.View;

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
import com.talritor.noisereduction.view.CommentDialog;
import app.listeners.ActivityCallbacks;
import app.navigation.ActivityNavigator;
import app.share2.PreferenceStore;

public final class CommentDialogClickListener implements View.OnClickListener {
    /**
     * Button position: 0 closes, 1 navigates, 2 reports the "share_type" value, and any other
     * value reports the "SHARE_TYPE_QQ" value.
     */
    public final int index;
    public final CommentDialog dialog;

    public CommentDialogClickListener(CommentDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CommentDialog commentDialog = this.dialog;
        switch (this.index) {
            case 0: {
                int n = CommentDialog.DEFAULT_INDEX;
                commentDialog.dismiss();
                break;
            }
            case 1: {
                int n = CommentDialog.DEFAULT_INDEX;
                // The callback must be an ActivityCallbacks and its kind must match the activity's
                // class, because each case casts the activity without a check and a mismatch
                // throws ClassCastException.
                ActivityCallbacks callbacks = (ActivityCallbacks) commentDialog.callback;
                int kind = callbacks.kind;
                BaseActivityKt activity = callbacks.activity;
                // Kinds 0 to 8 map in order to AudioCodingActivity, AudioNoiseReductionActivity,
                // AudioStepActivity, VideoAddAudioActivity, VideoBatchExtractAudioActivity,
                // VideoBatchFormatActivity, VideoCutTimeActivity, VideoExtractAudioActivity and
                // VideoFormatActivity; any other kind is cast to VideoNoiseReductionActivity.
                // CommentRateClickListener uses the same order for its tag keys.
                switch (kind) {
                    case 0: {
                        AudioCodingActivity audioCodingActivity = (AudioCodingActivity) activity;
                        // The same activity is passed in all three argument positions of navigate.
                        ActivityNavigator.navigate(audioCodingActivity, audioCodingActivity, audioCodingActivity);
                        break;
                    }
                    case 1: {
                        AudioNoiseReductionActivity audioNoiseReductionActivity = (AudioNoiseReductionActivity) activity;
                        ActivityNavigator.navigate(audioNoiseReductionActivity, audioNoiseReductionActivity, audioNoiseReductionActivity);
                        break;
                    }
                    case 2: {
                        AudioStepActivity audioStepActivity = (AudioStepActivity) activity;
                        ActivityNavigator.navigate(audioStepActivity, audioStepActivity, audioStepActivity);
                        break;
                    }
                    case 3: {
                        VideoAddAudioActivity videoAddAudioActivity = (VideoAddAudioActivity) activity;
                        ActivityNavigator.navigate(videoAddAudioActivity, videoAddAudioActivity, videoAddAudioActivity);
                        break;
                    }
                    case 4: {
                        VideoBatchExtractAudioActivity videoBatchExtractAudioActivity = (VideoBatchExtractAudioActivity) activity;
                        ActivityNavigator.navigate(videoBatchExtractAudioActivity, videoBatchExtractAudioActivity, videoBatchExtractAudioActivity);
                        break;
                    }
                    case 5: {
                        VideoBatchFormatActivity videoBatchFormatActivity = (VideoBatchFormatActivity) activity;
                        ActivityNavigator.navigate(videoBatchFormatActivity, videoBatchFormatActivity, videoBatchFormatActivity);
                        break;
                    }
                    case 6: {
                        VideoCutTimeActivity videoCutTimeActivity = (VideoCutTimeActivity) activity;
                        ActivityNavigator.navigate(videoCutTimeActivity, videoCutTimeActivity, videoCutTimeActivity);
                        break;
                    }
                    case 7: {
                        VideoExtractAudioActivity videoExtractAudioActivity = (VideoExtractAudioActivity) activity;
                        ActivityNavigator.navigate(videoExtractAudioActivity, videoExtractAudioActivity, videoExtractAudioActivity);
                        break;
                    }
                    case 8: {
                        VideoFormatActivity videoFormatActivity = (VideoFormatActivity) activity;
                        ActivityNavigator.navigate(videoFormatActivity, videoFormatActivity, videoFormatActivity);
                        break;
                    }
                    default: {
                        VideoNoiseReductionActivity videoNoiseReductionActivity = (VideoNoiseReductionActivity) activity;
                        ActivityNavigator.navigate(videoNoiseReductionActivity, videoNoiseReductionActivity, videoNoiseReductionActivity);
                        break;
                    }
                }
                // Dismissed only after navigate returns, so an exception thrown there leaves the
                // dialog open.
                commentDialog.dismiss();
                break;
            }
            case 2: {
                int n = CommentDialog.DEFAULT_INDEX;
                // The preference is read again before each comparison, and each read is
                // null-checked before it is unboxed, so a null result cannot throw here.
                Integer object3 = PreferenceStore.getIntOrMinusOne("share_type");
                CommentDialogCallback callback = commentDialog.callback;
                // Only the stored values -1, 0 and 1 reach onPermissionChoice, each passed as is;
                // for example, a stored 1 fails the first two tests and calls
                // onPermissionChoice(1). A null or any other value calls nothing, yet the dialog
                // is still dismissed.
                if (object3 != null && object3 == -1) {
                    ((ActivityCallbacks) callback).onPermissionChoice(-1);
                } else {
                    object3 = PreferenceStore.getIntOrMinusOne("share_type");
                    if (object3 != null && object3 == 0) {
                        ((ActivityCallbacks) callback).onPermissionChoice(0);
                    } else {
                        object3 = PreferenceStore.getIntOrMinusOne("share_type");
                        if (object3 != null && object3 == 1) {
                            ((ActivityCallbacks) callback).onPermissionChoice(1);
                        }
                    }
                }
                // Dismissal does not depend on whether any callback ran.
                commentDialog.dismiss();
                break;
            }
            default: {
                int n = CommentDialog.DEFAULT_INDEX;
                // Same three-way test as the branch above, but on the "SHARE_TYPE_QQ" preference
                // and reporting through onDialogChoice.
                Integer object3 = PreferenceStore.getIntOrMinusOne("SHARE_TYPE_QQ");
                CommentDialogCallback callback = commentDialog.callback;
                if (object3 != null && object3 == -1) {
                    ((ActivityCallbacks) callback).onDialogChoice(-1);
                } else {
                    object3 = PreferenceStore.getIntOrMinusOne("SHARE_TYPE_QQ");
                    if (object3 != null && object3 == 0) {
                        ((ActivityCallbacks) callback).onDialogChoice(0);
                    } else {
                        object3 = PreferenceStore.getIntOrMinusOne("SHARE_TYPE_QQ");
                        if (object3 != null && object3 == 1) {
                            ((ActivityCallbacks) callback).onDialogChoice(1);
                        }
                    }
                }
                commentDialog.dismiss();
            }
        }
    }
}
