/*
 * Relays the events of a conversion job callback (FfmpegCallback) to one of three video screens,
 * chosen by the kind number fixed at construction: 0 is the batch audio-extraction screen, 1 the
 * batch format screen, and any other value the noise-reduction screen. Each callback switches on
 * kind, casts the shared activity reference to that screen's class and updates its loading overlay
 * or progress counter. The activity passed in must therefore match the kind, or the cast throws
 * ClassCastException.
 */
package app.ui;

import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;
import com.talritor.noisereduction.ui.activity.video.VideoNoiseReductionActivity;

import app.ffmpeg.FfmpegCallback;
import app.share2.MediaScanner;

public final class ActivityCallbackAdapter implements FfmpegCallback {
    public final int kind;
    public final BaseActivityKt activity;

    @Override
    public final void onCancel() {
        // Kinds 0 and 1 have empty cases that leave the switch and end the method, so a cancel
        // only clears the overlay on the noise-reduction screen.
        switch (this.kind) {
            default: {
                ((VideoNoiseReductionActivity) this.activity).dismissLoading();
                return;
            }
            case 1: 
            case 0: 
        }
    }

    @Override
    public final void onError(String str) {
        switch (this.kind) {
            default: {
                ((VideoNoiseReductionActivity) this.activity).dismissLoading();
                return;
            }
            case 1: {
                ((VideoBatchFormatActivity) this.activity).dismissLoading();
                return;
            }
            // Kind 0 has no body inside the switch and reaches the cast below it, so it dismisses
            // the extraction screen's overlay.
            case 0: 
        }
        ((VideoBatchExtractAudioActivity) this.activity).dismissLoading();
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            default: {
                VideoNoiseReductionActivity videoNoiseReductionActivity = (VideoNoiseReductionActivity) this.activity;
                // Passes the source audio path to MediaScanner, together with a callback object
                // built from the same activity.
                new MediaScanner(videoNoiseReductionActivity, videoNoiseReductionActivity.sourceAudioPath, new androidx.constraintlayout.core.state.a_2(videoNoiseReductionActivity, 9));
                return;
            }
            case 1: {
                VideoBatchFormatActivity videoBatchFormatActivity = (VideoBatchFormatActivity) this.activity;
                // Counts finished files and shows progress, e.g. "(3/5)" after the third of five, of
                // the media list or, from the phone's files, of the file list.
                videoBatchFormatActivity.state = videoBatchFormatActivity.state + 1;
                int total = videoBatchFormatActivity.mediaList != null ? videoBatchFormatActivity.mediaList.size() : videoBatchFormatActivity.getFileList().size();
                videoBatchFormatActivity.showLoading("正在操作中...(" + videoBatchFormatActivity.state + "/" + total + ")");
                return;
            }
            case 0: 
        }
        // Kind 0 lands here. Each finished file bumps doneCount, and the count is shown against
        // whichever list is non-null; the second of three files shows "(2/3)". When both lists are
        // set, the fileInfos text is shown last.
        VideoBatchExtractAudioActivity videoBatchExtractAudioActivity = (VideoBatchExtractAudioActivity) this.activity;
        videoBatchExtractAudioActivity.doneCount = videoBatchExtractAudioActivity.doneCount + 1;
        if (videoBatchExtractAudioActivity.mediaInfos != null) {
            videoBatchExtractAudioActivity.showLoading("正在操作中..." + "(" + videoBatchExtractAudioActivity.doneCount + "/" + videoBatchExtractAudioActivity.mediaInfos.size() + ")");
        }
        if (videoBatchExtractAudioActivity.fileInfos != null) {
            videoBatchExtractAudioActivity.showLoading("正在操作中..." + "(" + videoBatchExtractAudioActivity.doneCount + "/" + videoBatchExtractAudioActivity.fileInfos.size() + ")");
        }
    }

    @Override
    public final void onProgress(int n) {
        // Only the noise-reduction screen reports percentages, so a progress value of 42 shows a
        // loading text ending in "42%". Kinds 0 and 1 ignore progress.
        switch (this.kind) {
            default: {
                ((VideoNoiseReductionActivity) this.activity).showLoading("视频加载中..." + n + "%");
                return;
            }
            case 1: 
            case 0: 
        }
    }

    public ActivityCallbackAdapter(BaseActivityKt baseActivity, int n) {
        this.kind = n;
        this.activity = baseActivity;
    }
}
