/*
 * Routes sorting, noise-reduction progress, time-range dragging and share-dialog choices back to
 * the screen that created the object. The constructor fixes a host activity and an integer kind.
 * Every method switches on kind, downcasts the activity to the class that branch expects, and then
 * works directly on that activity's fields, media player or view binding. The numbering is
 * separate for each method. For example, kind 0 means the audio file list in onSortChanged, the
 * audio noise reduction screen in the processing callbacks, and the audio coding screen in the
 * range and share callbacks. If the kind does not match the host's class, the cast throws
 * ClassCastException. A kind not listed in a switch falls into its default branch rather than
 * being ignored.
 */
package app.listeners;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.ui.activity.PhoneAudioFileListActivity;
import com.talritor.noisereduction.ui.activity.PhoneVideoFileListActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioCodingActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity;
import com.talritor.noisereduction.ui.activity.audio.SurroundingSoundActivity;
import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;
import com.talritor.noisereduction.ui.activity.video.VideoCutTimeActivity;
import com.talritor.noisereduction.ui.activity.video.VideoExtractAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity;
import com.talritor.noisereduction.ui.activity.video.VideoNoiseReductionActivity;
import app.share2.ShareHelper;
import app.share2.PreferenceStore;
import app.share2.MediaScanner;
import com.talritor.noisereduction.app.share2.UnsupportedCredentialTypeException;
import com.talritor.noisereduction.app.share2.SortModeOneComparator;
import com.talritor.noisereduction.app.share2.SortModeThreeComparator;
import app.task.TimeFormat;
import app.dialog.click.SortCallback;
import app.dialog.click.RangeListener;
import app.dialog.click.CommentDialogCallback;
import app.dialog.click.TimeRange;
import com.talritor.noisereduction.app.dialog.click.ShareChoiceCallback;
import app.ui.ProgressRunnable;
import app.ui.VideoActionRunnable;
import kotlin.jvm.internal.Intrinsics;
import helper.ActivityIntents;

import java.util.Collections;

/**
 * Holds no state beyond its two final fields, so one instance can be handed to any of the six
 * interfaces it implements. Which of its methods actually fire depends on where the host registers
 * it.
 */
public final class ActivityCallbacks
        implements SortCallback, UnsupportedCredentialTypeException, RangeListener, CommentDialogCallback, ShareChoiceCallback, ChangeSoundCallback {
    // Selects which host activity the callbacks act on.
    public final int kind;
    /**
     * The host screen, kept as the shared base type and downcast inside each branch. It must be an
     * instance of the class that the current method's branch for kind names, or the cast throws
     * ClassCastException.
     */
    public final BaseActivityKt activity;

    /**
     * Kind 0 works on the audio file list and every other kind on the video file list. The chosen
     * mode is stored on the host first, and the later tests read that field back. At most one of
     * the three blocks runs. Modes 1 and 3 sort with their comparators and mode 2 calls
     * ActivityIntents.sortFiles. Any other value, such as 0 or 4, only records the mode and
     * neither reorders nor refreshes the list.
     */
    public void onSortChanged(int i) {
        switch (kind) {
            case 0: {
                PhoneAudioFileListActivity phoneAudioFileListActivity = (PhoneAudioFileListActivity) activity;
                phoneAudioFileListActivity.sortMode = i;
                if (i == 1) {
                    // Collections.sort reorders fileList in place and is stable, so entries that
                    // compare equal keep their previous relative order. The adapter is notified
                    // afterwards so it redraws from the reordered list.
                    Collections.sort(phoneAudioFileListActivity.fileList, new SortModeOneComparator());
                    RecyclerView.Adapter adapter = phoneAudioFileListActivity.fileAdapter;
                    // Kotlin's checkNotNull throws NullPointerException when the host has no
                    // adapter yet, and by then the list has already been reordered.
                    Intrinsics.checkNotNull(adapter);
                    adapter.notifyDataSetChanged();
                }
                // Tests the field just written rather than i. Since the two are equal at this
                // point, the three ifs behave like an if/else chain on i.
                if (phoneAudioFileListActivity.sortMode == 2) {
                    // For mode 2 the audio branch passes 2 as the first argument to sortFiles,
                    // while the video branch passes 3. The list is sorted before the refresh
                    // below.
                    ActivityIntents.sortFiles(2, phoneAudioFileListActivity.fileList);
                    RecyclerView.Adapter adapter2 = phoneAudioFileListActivity.fileAdapter;
                    Intrinsics.checkNotNull(adapter2);
                    adapter2.notifyDataSetChanged();
                }
                if (phoneAudioFileListActivity.sortMode == 3) {
                    Collections.sort(phoneAudioFileListActivity.fileList, new SortModeThreeComparator());
                    RecyclerView.Adapter adapter3 = phoneAudioFileListActivity.fileAdapter;
                    Intrinsics.checkNotNull(adapter3);
                    adapter3.notifyDataSetChanged();
                }
                return;
            }
            default: {
                // Every kind other than 0 lands here, so the cast fails unless the host is the
                // video file list.
                PhoneVideoFileListActivity phoneVideoFileListActivity = (PhoneVideoFileListActivity) activity;
                phoneVideoFileListActivity.sortMode = i;
                if (i == 1) {
                    Collections.sort(phoneVideoFileListActivity.fileList, new SortModeOneComparator());
                    RecyclerView.Adapter adapter = phoneVideoFileListActivity.fileAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.notifyDataSetChanged();
                }
                if (phoneVideoFileListActivity.sortMode == 2) {
                    // Same mode 2 path as the audio branch, but with 3 as the first argument to
                    // sortFiles.
                    ActivityIntents.sortFiles(3, phoneVideoFileListActivity.fileList);
                    RecyclerView.Adapter adapter2 = phoneVideoFileListActivity.fileAdapter;
                    Intrinsics.checkNotNull(adapter2);
                    adapter2.notifyDataSetChanged();
                }
                if (phoneVideoFileListActivity.sortMode == 3) {
                    Collections.sort(phoneVideoFileListActivity.fileList, new SortModeThreeComparator());
                    RecyclerView.Adapter adapter3 = phoneVideoFileListActivity.fileAdapter;
                    Intrinsics.checkNotNull(adapter3);
                    adapter3.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    /**
     * Kind 0 expects the audio noise reduction screen and any other kind the video one.
     * runOnUiThread runs the runnable at once when already on the main thread and posts it
     * otherwise. This keeps the screen work on the main thread whichever thread delivers the
     * cancel.
     */
    @Override
    public void onCancel() {
        switch (kind) {
            case 0: {
                // The variable is typed as plain Activity because runOnUiThread is all it needs.
                // The cast still checks that the host is the audio noise reduction screen.
                Activity audioNoiseReductionActivity = (AudioNoiseReductionActivity) activity;
                audioNoiseReductionActivity.runOnUiThread(new androidx.activity.b_2(audioNoiseReductionActivity, 21));
                return;
            }
            default: {
                VideoNoiseReductionActivity videoNoiseReductionActivity = (VideoNoiseReductionActivity) activity;
                // The video screen's cancel work is wrapped in VideoActionRunnable, with 0 passed
                // through alongside the activity.
                videoNoiseReductionActivity.runOnUiThread(new VideoActionRunnable(videoNoiseReductionActivity, 0));
                return;
            }
        }
    }

    /**
     * Forwards the error code i to the main thread. The audio branch uses the ProgressRunnable
     * from app.audio.listeners and the video branch the one imported from app.ui. In both, the
     * code comes before the activity, which selects a different constructor than onProgress uses.
     */
    @Override
    public void onFail(int i) {
        switch (kind) {
            case 0: {
                AudioNoiseReductionActivity audioNoiseReductionActivity = (AudioNoiseReductionActivity) activity;
                audioNoiseReductionActivity.runOnUiThread(
                        new app.audio.listeners.ProgressRunnable(i, audioNoiseReductionActivity));
                return;
            }
            default: {
                VideoNoiseReductionActivity videoNoiseReductionActivity = (VideoNoiseReductionActivity) activity;
                // The argument order here, value first, is the only difference from the video call
                // in onProgress.
                videoNoiseReductionActivity.runOnUiThread(new ProgressRunnable(i, videoNoiseReductionActivity));
                return;
            }
        }
    }

    /**
     * Uses the same routing as onFail, but the activity comes first and the value second,
     * selecting the other constructor of each ProgressRunnable class. i is passed through
     * unchanged, with no clamping to a range in this method.
     */
    @Override
    public void onProgress(int i) {
        switch (kind) {
            case 0: {
                AudioNoiseReductionActivity audioNoiseReductionActivity = (AudioNoiseReductionActivity) activity;
                audioNoiseReductionActivity.runOnUiThread(
                        new app.audio.listeners.ProgressRunnable(audioNoiseReductionActivity, i));
                return;
            }
            default: {
                VideoNoiseReductionActivity videoNoiseReductionActivity = (VideoNoiseReductionActivity) activity;
                videoNoiseReductionActivity.runOnUiThread(new ProgressRunnable(videoNoiseReductionActivity, i));
                return;
            }
        }
    }

    /**
     * Increments the host's persisted counter (audio or video noise reduction) before scanning the
     * output file. A missing key reads as 0, so the first success stores 1. Both branches then hand
     * the output path to MediaScanner, whose callback receives the activity and path.
     */
    @Override
    public void onSuccess(String str) {
        switch (kind) {
            case 0: {
                // Kotlin's parameter check throws on a null path before the counter is read. A
                // null result therefore neither counts nor reaches the scanner.
                Intrinsics.checkNotNullParameter(str, "outAudioPath");
                // Worked case: if the stored count is 4, iIntValue becomes 5, that value is
                // logged, and 5 is written back under the same key. The read and the write are
                // separate calls on PreferenceStore.
                Integer iOrZero = PreferenceStore.getIntOrZero("AUDIO_TAG_NOISE_REDUCTION");
                Intrinsics.checkNotNull(iOrZero);
                int iIntValue = iOrZero.intValue() + 1;
                // The log line shows the new count after the increment, not the stored value
                // before it.
                Log.i("=======", "AUDIO_TAG_NOISE_REDUCTION：" + iIntValue);
                PreferenceStore.putValue(iIntValue, "AUDIO_TAG_NOISE_REDUCTION");
                AudioNoiseReductionActivity audioNoiseReductionActivity = (AudioNoiseReductionActivity) activity;
                // The MediaScanner is only constructed, not kept in a field. The c_2 object it
                // receives carries both the activity and the output path. The counter has already
                // been saved when this runs.
                new MediaScanner(audioNoiseReductionActivity, str, new androidx.navigation.ui.c_2(5, audioNoiseReductionActivity, str));
                return;
            }
            default: {
                // The video branch counts its runs under its own key, as the audio branch does.
                Intrinsics.checkNotNullParameter(str, "outAudioPath");
                // Unboxing the Integer from getIntOrZero throws NullPointerException on null, the
                // same outcome as the explicit check in the audio branch. No log line is written
                // here.
                PreferenceStore.putValue(PreferenceStore.getIntOrZero("VIDEO_TAG_NOISEREDUCTIO") + 1, "VIDEO_TAG_NOISEREDUCTIO");
                VideoNoiseReductionActivity videoNoiseReductionActivity = (VideoNoiseReductionActivity) activity;
                new MediaScanner(videoNoiseReductionActivity, str, new androidx.navigation.ui.c_2(11, videoNoiseReductionActivity, str));
                return;
            }
        }
    }

    /**
     * Kind 0 is the audio coding screen, 1 audio noise reduction, 2 the step screen, and any other
     * kind the surrounding sound screen. Each branch acts only when indexPx equals endPx and
     * mediaPlayer is set. It then pauses, seeks to startTime and resets the play icon, so a later
     * play resumes from startTime.
     */
    @Override
    public void onStartChanged(TimeRange timeRange) {
        switch (kind) {
            case 0: {
                // The test is exact equality, so with indexPx at 299 and endPx at 300 nothing
                // happens. With no player yet, the call has no effect at all.
                if (timeRange.indexPx == timeRange.endPx) {
                    AudioCodingActivity audioCodingActivity = (AudioCodingActivity) activity;
                    MediaPlayer mediaPlayer = audioCodingActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        // The field is read again after the null check. checkNotNull throws
                        // NullPointerException if it was cleared between the two reads.
                        MediaPlayer mediaPlayer2 = audioCodingActivity.mediaPlayer;
                        Intrinsics.checkNotNull(mediaPlayer2);
                        // MediaPlayer.seekTo takes milliseconds as an int, so startTime is
                        // narrowed by the cast and must fit in that range. For example, 1500 seeks
                        // to 1.5 seconds.
                        mediaPlayer2.seekTo((int) timeRange.startTime);
                        // The icon is reset only after pausing, so the button shows play while the
                        // player is stopped.
                        audioCodingActivity.getBinding().viewPlay
                                .setImageResource(com.talritor.noisereduction.R.mipmap.ic_play);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                if (timeRange.indexPx == timeRange.endPx) {
                    AudioNoiseReductionActivity audioNoiseReductionActivity = (AudioNoiseReductionActivity) activity;
                    MediaPlayer mediaPlayer2 = audioNoiseReductionActivity.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.pause();
                        MediaPlayer mediaPlayer3 = audioNoiseReductionActivity.mediaPlayer;
                        Intrinsics.checkNotNull(mediaPlayer3);
                        mediaPlayer3.seekTo((int) timeRange.startTime);
                        audioNoiseReductionActivity.getBinding().viewPlay
                                .setImageResource(com.talritor.noisereduction.R.mipmap.ic_play);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                if (timeRange.indexPx == timeRange.endPx) {
                    AudioStepActivity audioStepActivity = (AudioStepActivity) activity;
                    MediaPlayer mediaPlayer4 = audioStepActivity.mediaPlayer;
                    if (mediaPlayer4 != null) {
                        mediaPlayer4.pause();
                        MediaPlayer mediaPlayer5 = audioStepActivity.mediaPlayer;
                        Intrinsics.checkNotNull(mediaPlayer5);
                        mediaPlayer5.seekTo((int) timeRange.startTime);
                        audioStepActivity.getBinding().viewPlay
                                .setImageResource(com.talritor.noisereduction.R.mipmap.ic_play);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                if (timeRange.indexPx == timeRange.endPx) {
                    // Any kind above 2, or a negative one, lands here, so the host must be the
                    // surrounding sound screen.
                    SurroundingSoundActivity surroundingSoundActivity = (SurroundingSoundActivity) activity;
                    MediaPlayer mediaPlayer6 = surroundingSoundActivity.mediaPlayer;
                    if (mediaPlayer6 != null) {
                        mediaPlayer6.pause();
                        MediaPlayer mediaPlayer7 = surroundingSoundActivity.mediaPlayer;
                        Intrinsics.checkNotNull(mediaPlayer7);
                        mediaPlayer7.seekTo((int) timeRange.startTime);
                        surroundingSoundActivity.getBinding().viewPlay
                                .setImageResource(com.talritor.noisereduction.R.mipmap.ic_play);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Seeks to indexTime, not to an end value, and writes that time into the startTime label
     * through TimeFormat.formatDuration. Unlike onStartChanged there is no equality test, so every
     * call seeks. While mediaPlayer is null nothing happens, labels included. The kind numbering
     * is the same as in onStartChanged.
     */
    @Override
    public void onEndChanged(TimeRange timeRange) {
        switch (kind) {
            case 0: {
                AudioCodingActivity audioCodingActivity = (AudioCodingActivity) activity;
                MediaPlayer mediaPlayer = audioCodingActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    // indexTime goes to seekTo without a cast, unlike startTime in onStartChanged,
                    // so it must already have an int-compatible type.
                    mediaPlayer.seekTo(timeRange.indexTime);
                    audioCodingActivity.getBinding().startTime
                            .setText(TimeFormat.formatDuration(timeRange.indexTime));
                    return;
                }
                return;
            }
            case 1: {
                AudioNoiseReductionActivity audioNoiseReductionActivity = (AudioNoiseReductionActivity) activity;
                MediaPlayer mediaPlayer2 = audioNoiseReductionActivity.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.seekTo(timeRange.indexTime);
                    audioNoiseReductionActivity.getBinding().startTime
                            .setText(TimeFormat.formatDuration(timeRange.indexTime));
                    return;
                }
                return;
            }
            case 2: {
                AudioStepActivity audioStepActivity = (AudioStepActivity) activity;
                MediaPlayer mediaPlayer3 = audioStepActivity.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.seekTo(timeRange.indexTime);
                    audioStepActivity.getBinding().startTime
                            .setText(TimeFormat.formatDuration(timeRange.indexTime));
                    return;
                }
                return;
            }
            default: {
                SurroundingSoundActivity surroundingSoundActivity = (SurroundingSoundActivity) activity;
                MediaPlayer mediaPlayer4 = surroundingSoundActivity.mediaPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.seekTo(timeRange.indexTime);
                    surroundingSoundActivity.getBinding().startTime
                            .setText(TimeFormat.formatDuration(timeRange.indexTime));
                    // The surrounding sound screen also has a second label, startTime02, which
                    // gets the same formatted value so both labels show the same time.
                    surroundingSoundActivity.getBinding().startTime02
                            .setText(TimeFormat.formatDuration(timeRange.indexTime));
                    return;
                }
                return;
            }
        }
    }

    /**
     * Maps the dialog choice to a share call: -1 and 0 both call ShareHelper.shareToQqFriend, 1
     * calls shareToQZone, and any other value, such as 2, returns without sharing. Each host
     * passes its own listener field, whose name differs by screen: resultCallback,
     * activityResultListener or activityResultCallback. Kinds 0 to 8 name nine hosts and every
     * other kind the video noise reduction screen. This matches the range callbacks only for kinds
     * 0 to 2.
     */
    public void onDialogChoice(int i) {
        switch (kind) {
            case 0: {
                // A choice of -1 skips this block and reaches the friend share below, the same
                // target as choice 0.
                if (i != -1) {
                    if (i == 0) {
                        AudioCodingActivity audioCodingActivity = (AudioCodingActivity) activity;
                        // The host's resultCallback is handed to the helper together with the
                        // activity.
                        ShareHelper.shareToQqFriend(audioCodingActivity, audioCodingActivity.resultCallback);
                        return;
                    } else if (i == 1) {
                        AudioCodingActivity audioCodingActivity2 = (AudioCodingActivity) activity;
                        ShareHelper.shareToQZone(audioCodingActivity2, audioCodingActivity2.resultCallback);
                        return;
                    } else {
                        return;
                    }
                }
                AudioCodingActivity audioCodingActivity3 = (AudioCodingActivity) activity;
                ShareHelper.shareToQqFriend(audioCodingActivity3, audioCodingActivity3.resultCallback);
                return;
            }
            case 1: {
                if (i != -1) {
                    if (i == 0) {
                        AudioNoiseReductionActivity audioNoiseReductionActivity = (AudioNoiseReductionActivity) activity;
                        ShareHelper.shareToQqFriend(audioNoiseReductionActivity, audioNoiseReductionActivity.activityResultListener);
                        return;
                    } else if (i == 1) {
                        AudioNoiseReductionActivity audioNoiseReductionActivity2 = (AudioNoiseReductionActivity) activity;
                        ShareHelper.shareToQZone(audioNoiseReductionActivity2, audioNoiseReductionActivity2.activityResultListener);
                        return;
                    } else {
                        return;
                    }
                }
                AudioNoiseReductionActivity audioNoiseReductionActivity3 = (AudioNoiseReductionActivity) activity;
                ShareHelper.shareToQqFriend(audioNoiseReductionActivity3, audioNoiseReductionActivity3.activityResultListener);
                return;
            }
            case 2: {
                if (i != -1) {
                    if (i == 0) {
                        AudioStepActivity audioStepActivity = (AudioStepActivity) activity;
                        ShareHelper.shareToQqFriend(audioStepActivity, audioStepActivity.activityResultListener);
                        return;
                    } else if (i == 1) {
                        AudioStepActivity audioStepActivity2 = (AudioStepActivity) activity;
                        ShareHelper.shareToQZone(audioStepActivity2, audioStepActivity2.activityResultListener);
                        return;
                    } else {
                        return;
                    }
                }
                AudioStepActivity audioStepActivity3 = (AudioStepActivity) activity;
                ShareHelper.shareToQqFriend(audioStepActivity3, audioStepActivity3.activityResultListener);
                return;
            }
            // From kind 3 onward the hosts are video screens, so kind 3 here is not the
            // surrounding sound screen it means in the range callbacks.
            case 3: {
                if (i != -1) {
                    if (i == 0) {
                        VideoAddAudioActivity videoAddAudioActivity = (VideoAddAudioActivity) activity;
                        ShareHelper.shareToQqFriend(videoAddAudioActivity, videoAddAudioActivity.resultCallback);
                        return;
                    } else if (i == 1) {
                        VideoAddAudioActivity videoAddAudioActivity2 = (VideoAddAudioActivity) activity;
                        ShareHelper.shareToQZone(videoAddAudioActivity2, videoAddAudioActivity2.resultCallback);
                        return;
                    } else {
                        return;
                    }
                }
                VideoAddAudioActivity videoAddAudioActivity3 = (VideoAddAudioActivity) activity;
                ShareHelper.shareToQqFriend(videoAddAudioActivity3, videoAddAudioActivity3.resultCallback);
                return;
            }
            case 4: {
                if (i != -1) {
                    if (i == 0) {
                        VideoBatchExtractAudioActivity videoBatchExtractAudioActivity = (VideoBatchExtractAudioActivity) activity;
                        ShareHelper.shareToQqFriend(videoBatchExtractAudioActivity, videoBatchExtractAudioActivity.resultCallback);
                        return;
                    } else if (i == 1) {
                        VideoBatchExtractAudioActivity videoBatchExtractAudioActivity2 = (VideoBatchExtractAudioActivity) activity;
                        ShareHelper.shareToQZone(videoBatchExtractAudioActivity2, videoBatchExtractAudioActivity2.resultCallback);
                        return;
                    } else {
                        return;
                    }
                }
                VideoBatchExtractAudioActivity videoBatchExtractAudioActivity3 = (VideoBatchExtractAudioActivity) activity;
                ShareHelper.shareToQqFriend(videoBatchExtractAudioActivity3, videoBatchExtractAudioActivity3.resultCallback);
                return;
            }
            case 5: {
                if (i != -1) {
                    if (i == 0) {
                        VideoBatchFormatActivity videoBatchFormatActivity = (VideoBatchFormatActivity) activity;
                        ShareHelper.shareToQqFriend(videoBatchFormatActivity, videoBatchFormatActivity.activityResultListener);
                        return;
                    } else if (i == 1) {
                        VideoBatchFormatActivity videoBatchFormatActivity2 = (VideoBatchFormatActivity) activity;
                        ShareHelper.shareToQZone(videoBatchFormatActivity2, videoBatchFormatActivity2.activityResultListener);
                        return;
                    } else {
                        return;
                    }
                }
                VideoBatchFormatActivity videoBatchFormatActivity3 = (VideoBatchFormatActivity) activity;
                ShareHelper.shareToQqFriend(videoBatchFormatActivity3, videoBatchFormatActivity3.activityResultListener);
                return;
            }
            case 6: {
                if (i != -1) {
                    if (i == 0) {
                        VideoCutTimeActivity videoCutTimeActivity = (VideoCutTimeActivity) activity;
                        ShareHelper.shareToQqFriend(videoCutTimeActivity, videoCutTimeActivity.activityResultListener);
                        return;
                    } else if (i == 1) {
                        VideoCutTimeActivity videoCutTimeActivity2 = (VideoCutTimeActivity) activity;
                        ShareHelper.shareToQZone(videoCutTimeActivity2, videoCutTimeActivity2.activityResultListener);
                        return;
                    } else {
                        return;
                    }
                }
                VideoCutTimeActivity videoCutTimeActivity3 = (VideoCutTimeActivity) activity;
                ShareHelper.shareToQqFriend(videoCutTimeActivity3, videoCutTimeActivity3.activityResultListener);
                return;
            }
            case 7: {
                if (i != -1) {
                    if (i == 0) {
                        VideoExtractAudioActivity videoExtractAudioActivity = (VideoExtractAudioActivity) activity;
                        ShareHelper.shareToQqFriend(videoExtractAudioActivity, videoExtractAudioActivity.resultCallback);
                        return;
                    } else if (i == 1) {
                        VideoExtractAudioActivity videoExtractAudioActivity2 = (VideoExtractAudioActivity) activity;
                        ShareHelper.shareToQZone(videoExtractAudioActivity2, videoExtractAudioActivity2.resultCallback);
                        return;
                    } else {
                        return;
                    }
                }
                VideoExtractAudioActivity videoExtractAudioActivity3 = (VideoExtractAudioActivity) activity;
                ShareHelper.shareToQqFriend(videoExtractAudioActivity3, videoExtractAudioActivity3.resultCallback);
                return;
            }
            case 8: {
                if (i != -1) {
                    if (i == 0) {
                        VideoFormatActivity videoFormatActivity = (VideoFormatActivity) activity;
                        ShareHelper.shareToQqFriend(videoFormatActivity, videoFormatActivity.resultCallback);
                        return;
                    } else if (i == 1) {
                        VideoFormatActivity videoFormatActivity2 = (VideoFormatActivity) activity;
                        ShareHelper.shareToQZone(videoFormatActivity2, videoFormatActivity2.resultCallback);
                        return;
                    } else {
                        return;
                    }
                }
                VideoFormatActivity videoFormatActivity3 = (VideoFormatActivity) activity;
                ShareHelper.shareToQqFriend(videoFormatActivity3, videoFormatActivity3.resultCallback);
                return;
            }
            // Every kind outside 0 to 8 reaches this branch, which expects the video noise
            // reduction screen.
            default: {
                if (i != -1) {
                    if (i == 0) {
                        VideoNoiseReductionActivity videoNoiseReductionActivity = (VideoNoiseReductionActivity) activity;
                        ShareHelper.shareToQqFriend(videoNoiseReductionActivity, videoNoiseReductionActivity.activityResultCallback);
                        return;
                    } else if (i == 1) {
                        VideoNoiseReductionActivity videoNoiseReductionActivity2 = (VideoNoiseReductionActivity) activity;
                        ShareHelper.shareToQZone(videoNoiseReductionActivity2, videoNoiseReductionActivity2.activityResultCallback);
                        return;
                    } else {
                        return;
                    }
                }
                VideoNoiseReductionActivity videoNoiseReductionActivity3 = (VideoNoiseReductionActivity) activity;
                ShareHelper.shareToQqFriend(videoNoiseReductionActivity3, videoNoiseReductionActivity3.activityResultCallback);
                return;
            }
        }
    }

    /**
     * Uses the same choice mapping as onDialogChoice with the other share pair: -1 and 0 call
     * shareToWeChatFriend, 1 calls shareToWeChatTimeline, and anything else does nothing. Only the
     * activity is passed, with no result listener. The kind numbering matches onDialogChoice.
     */
    public void onPermissionChoice(int i) {
        switch (kind) {
            case 0: {
                if (i != -1) {
                    if (i == 0) {
                        ShareHelper.shareToWeChatFriend((AudioCodingActivity) activity);
                        return;
                    } else if (i == 1) {
                        ShareHelper.shareToWeChatTimeline((AudioCodingActivity) activity);
                        return;
                    } else {
                        return;
                    }
                }
                ShareHelper.shareToWeChatFriend((AudioCodingActivity) activity);
                return;
            }
            case 1: {
                if (i != -1) {
                    if (i == 0) {
                        ShareHelper.shareToWeChatFriend((AudioNoiseReductionActivity) activity);
                        return;
                    } else if (i == 1) {
                        ShareHelper.shareToWeChatTimeline((AudioNoiseReductionActivity) activity);
                        return;
                    } else {
                        return;
                    }
                }
                ShareHelper.shareToWeChatFriend((AudioNoiseReductionActivity) activity);
                return;
            }
            case 2: {
                if (i != -1) {
                    if (i == 0) {
                        ShareHelper.shareToWeChatFriend((AudioStepActivity) activity);
                        return;
                    } else if (i == 1) {
                        ShareHelper.shareToWeChatTimeline((AudioStepActivity) activity);
                        return;
                    } else {
                        return;
                    }
                }
                ShareHelper.shareToWeChatFriend((AudioStepActivity) activity);
                return;
            }
            case 3: {
                if (i != -1) {
                    if (i == 0) {
                        ShareHelper.shareToWeChatFriend((VideoAddAudioActivity) activity);
                        return;
                    } else if (i == 1) {
                        ShareHelper.shareToWeChatTimeline((VideoAddAudioActivity) activity);
                        return;
                    } else {
                        return;
                    }
                }
                ShareHelper.shareToWeChatFriend((VideoAddAudioActivity) activity);
                return;
            }
            case 4: {
                if (i != -1) {
                    if (i == 0) {
                        ShareHelper.shareToWeChatFriend((VideoBatchExtractAudioActivity) activity);
                        return;
                    } else if (i == 1) {
                        ShareHelper.shareToWeChatTimeline((VideoBatchExtractAudioActivity) activity);
                        return;
                    } else {
                        return;
                    }
                }
                ShareHelper.shareToWeChatFriend((VideoBatchExtractAudioActivity) activity);
                return;
            }
            case 5: {
                if (i != -1) {
                    if (i == 0) {
                        ShareHelper.shareToWeChatFriend((VideoBatchFormatActivity) activity);
                        return;
                    } else if (i == 1) {
                        ShareHelper.shareToWeChatTimeline((VideoBatchFormatActivity) activity);
                        return;
                    } else {
                        return;
                    }
                }
                ShareHelper.shareToWeChatFriend((VideoBatchFormatActivity) activity);
                return;
            }
            case 6: {
                if (i != -1) {
                    if (i == 0) {
                        ShareHelper.shareToWeChatFriend((VideoCutTimeActivity) activity);
                        return;
                    } else if (i == 1) {
                        ShareHelper.shareToWeChatTimeline((VideoCutTimeActivity) activity);
                        return;
                    } else {
                        return;
                    }
                }
                ShareHelper.shareToWeChatFriend((VideoCutTimeActivity) activity);
                return;
            }
            case 7: {
                if (i != -1) {
                    if (i == 0) {
                        ShareHelper.shareToWeChatFriend((VideoExtractAudioActivity) activity);
                        return;
                    } else if (i == 1) {
                        ShareHelper.shareToWeChatTimeline((VideoExtractAudioActivity) activity);
                        return;
                    } else {
                        return;
                    }
                }
                ShareHelper.shareToWeChatFriend((VideoExtractAudioActivity) activity);
                return;
            }
            case 8: {
                if (i != -1) {
                    if (i == 0) {
                        ShareHelper.shareToWeChatFriend((VideoFormatActivity) activity);
                        return;
                    } else if (i == 1) {
                        ShareHelper.shareToWeChatTimeline((VideoFormatActivity) activity);
                        return;
                    } else {
                        return;
                    }
                }
                ShareHelper.shareToWeChatFriend((VideoFormatActivity) activity);
                return;
            }
            // Written as one if/else chain ending in a single return, but each choice gives the
            // same result as in the other branches.
            default: {
                if (i != -1) {
                    if (i == 0) {
                        ShareHelper.shareToWeChatFriend((VideoNoiseReductionActivity) activity);
                    } else if (i == 1) {
                        ShareHelper.shareToWeChatTimeline((VideoNoiseReductionActivity) activity);
                    }
                } else {
                    ShareHelper.shareToWeChatFriend((VideoNoiseReductionActivity) activity);
                }
                return;
            }
        }
    }

    /**
     * Neither argument is checked. A null activity passes every cast, so it fails only where it is
     * used. Kind is not range-checked either, so unknown values reach each switch's default
     * branch.
     */
    public ActivityCallbacks(BaseActivityKt baseActivityKt, int i) {
        this.kind = i;
        this.activity = baseActivityKt;
    }
}
