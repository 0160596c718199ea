package app.ui;

import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity;

/**
 * Holds only a reference to the format activity.
 */
public final class VideoFormatHolder {
    public final VideoFormatActivity _activity;

    public VideoFormatHolder(VideoFormatActivity videoFormatActivity) {
        this._activity = videoFormatActivity;
    }
}
