/*
 * Holds one VideoFormatActivity, fixed at construction; it stores nothing else and does nothing
 * more.
 */
package app.ui;

import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity;

public final class VideoFormatHolder {
    public final VideoFormatActivity activity;

    public VideoFormatHolder(VideoFormatActivity videoFormatActivity) {
        this.activity = videoFormatActivity;
    }
}
