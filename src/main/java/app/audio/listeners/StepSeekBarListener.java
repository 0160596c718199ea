/*
 * Listens to AudioStepActivity's seek bars, with mode picking the bar. In mode 0 the bar sets
 * playback speed: dragging stores playbackSpeed on the activity and updates tvStep, and releasing
 * applies the speed to the playing mediaPlayer. Any other mode is a position bar that seeks the
 * player on release and syncs the waveform view and the start-time label.
 */
package app.audio.listeners;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.widget.SeekBar;

import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity;

import app.task.TimeFormat;

public final class StepSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final AudioStepActivity activity;

    public StepSeekBarListener(AudioStepActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                // The progress is in tenths of a unit. For example, progress 15 gives 1.5, stored
                // in playbackSpeed and shown as "1.5x". Other modes ignore progress changes while
                // dragging.
                float f = (float) progress / 10.0f;
                AudioStepActivity audioStepActivity = this.activity;
                audioStepActivity.playbackSpeed = f;
                audioStepActivity.getBinding().tvStep.setText(f + "x");
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        AudioStepActivity audioStepActivity = this.activity;
        switch (this.mode) {
            case 0: {
                MediaPlayer mediaPlayer = audioStepActivity.mediaPlayer;
                // The new speed is pushed to the player only while it plays. When paused, only the
                // stored playbackSpeed and label reflect the change.
                if (!mediaPlayer.isPlaying()) return;
                float f = (float) seekBar.getProgress() / 10.0f;
                PlaybackParams playbackParams = audioStepActivity.mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(f);
                audioStepActivity.mediaPlayer.setPlaybackParams(playbackParams);
                return;
            }
            default: {
                MediaPlayer mediaPlayer = audioStepActivity.mediaPlayer;
                // Bar progress is passed to seekTo, which takes milliseconds. The same value
                // drives the waveform progress and is formatted by TimeFormat for startTime.
                mediaPlayer.seekTo(seekBar.getProgress());
                audioStepActivity.getBinding().audioEditView.updateProgress(seekBar.getProgress());
                audioStepActivity.getBinding().startTime.setText(TimeFormat.formatDuration(seekBar.getProgress()));
            }
        }
    }
}
