/*
 * Starts a prepared preview video and sets it to loop, so it plays again from the start each time
 * it reaches the end.
 */
package app.ui;

import android.media.MediaPlayer;

import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;

public final class VideoPreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoBatchFormatLauncher videoBatchFormatLauncher = VideoBatchFormatActivity.launcher;
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
    }
}
