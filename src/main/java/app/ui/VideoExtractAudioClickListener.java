/*
 * Click handler for the single-video audio extraction screen. Action 0 starts extraction, unless
 * the extract-audio tag still needs unlocking; in that case it shows a CommentDialog with
 * ActivityCallbacks kind 7 instead. Every other action refills the activity's formatList with five
 * audio formats and opens the format picker.
 */
package app.ui;

import android.view.View;

import com.talritor.noisereduction.bean.FormatBean;
import com.talritor.noisereduction.ui.activity.video.VideoExtractAudioActivity;
import com.talritor.noisereduction.view.CommentDialog;
import com.talritor.noisereduction.view.FormatDialog;

import app.listeners.ActivityCallbacks;

import flags.FeatureFlags;

public final class VideoExtractAudioClickListener implements View.OnClickListener {
    public final int action;
    public final VideoExtractAudioActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (FeatureFlags.needsUnlock("VIDEO_TAG_EXTRACTAUDIO")) {
                    new CommentDialog(this.activity, "WATCH_TV_VIDEO_EXTRACTAUDIO", new ActivityCallbacks(this.activity, 7)).show();
                } else {
                    this.activity.extractAudio();
                }
                return;
            default:
                // Clearing first keeps each click from adding five more entries. The picker
                // receives mp3, aac, m4a, wav and flac in that order.
                this.activity.formatList.clear();
                this.activity.formatList.add(new FormatBean("mp3"));
                this.activity.formatList.add(new FormatBean("aac"));
                this.activity.formatList.add(new FormatBean("m4a"));
                this.activity.formatList.add(new FormatBean("wav"));
                this.activity.formatList.add(new FormatBean("flac"));
                ((FormatDialog) this.activity.formatDialog.getValue()).showFormats(this.activity.formatList);
                return;
        }
    }

    public VideoExtractAudioClickListener(VideoExtractAudioActivity videoExtractAudioActivity, int n) {
        this.action = n;
        this.activity = videoExtractAudioActivity;
    }
}
