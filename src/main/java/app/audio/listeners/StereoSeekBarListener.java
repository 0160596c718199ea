/*
 * Listens to StereoSynthesisActivity's seek bars, with mode picking the bar. Modes 0 and 1 are the
 * left and right volume bars: while dragging, they store the volume on the activity, show a
 * percent label and apply the volume at once to the matching player. Any other mode is the merged
 * track's position bar, which seeks mergedPlayer and updates startTime on release.
 */
package app.audio.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.talritor.noisereduction.ui.activity.audio.StereoSynthesisActivity;

import app.task.TimeFormat;

public final class StereoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final StereoSynthesisActivity activity;

    public StereoSeekBarListener(StereoSynthesisActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        StereoSynthesisActivity stereoSynthesisActivity = this.activity;
        switch (this.mode) {
            case 0: {
                stereoSynthesisActivity.getBinding().tvVolLeft.setText(progress + "%");
                // Progress is read as a percentage. For example, 75 shows "75%" and stores 0.75 in
                // leftVolume; the right branch does the same with rightVolume.
                stereoSynthesisActivity.leftVolume = (float) progress / 100.0f;
                MediaPlayer player = stereoSynthesisActivity.leftPlayer;
                float volume = stereoSynthesisActivity.leftVolume;
                // The same value goes to both the left and right channels of this player.
                player.setVolume(volume, volume);
                break;
            }
            case 1: {
                stereoSynthesisActivity.getBinding().tvVolRight.setText(progress + "%");
                stereoSynthesisActivity.rightVolume = (float) progress / 100.0f;
                MediaPlayer player = stereoSynthesisActivity.rightPlayer;
                float volume = stereoSynthesisActivity.rightVolume;
                player.setVolume(volume, volume);
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        StereoSynthesisActivity stereoSynthesisActivity = this.activity;
        switch (this.mode) {
            case 0: {
                MediaPlayer player = stereoSynthesisActivity.mergedPlayer;
                player.isPlaying();
                break;
            }
            case 1: {
                MediaPlayer player = stereoSynthesisActivity.mergedPlayer;
                player.isPlaying();
                break;
            }
            default: {
                MediaPlayer player = stereoSynthesisActivity.mergedPlayer;
                // Progress is used as a millisecond position for seekTo and is formatted by
                // TimeFormat for the startTime label.
                player.seekTo(seekBar.getProgress());
                stereoSynthesisActivity.getBinding().startTime.setText(TimeFormat.formatDuration(seekBar.getProgress()));
                break;
            }
        }
    }
}
