/*
 * Lets the user scrub playback with the seek bar, using the activity's MediaPlayer or, when none
 * exists, the editor timeline. Touch start pauses, each user progress change seeks, and touch end
 * resumes. The play button is deselected on touch and selected again on change and release.
 */
package com.huawei.hms.audioeditor.ui.editor.export;

import android.widget.SeekBar;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;

class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AudioExportActivity activity;

    public ProgressSeekBarListener(AudioExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code, such as progress updates from the playback callback, are ignored
        // so they cannot trigger a seek.
        if (!fromUser) {
            return;
        }
        if (AudioExportActivity.getMediaPlayer(activity) != null) {
            // An unprepared player is not seeked, but the bar and current time still move to the
            // new position.
            if (AudioExportActivity.isPlayerPrepared(activity)) {
                AudioExportActivity.getMediaPlayer(activity).seekTo(progress);
            }
        } else {
            AudioExportActivity.setTimelineStarted(activity, true);
            AudioExportActivity.setTimelinePaused(activity, false);
            HuaweiAudioEditor.getInstance().seekTimeLine(progress);
        }
        AudioExportActivity.setCurrentTime(activity, (long) progress);
        AudioExportActivity.getSeekBar(activity).setProgress(progress);
        AudioExportActivity.getPlayButton(activity).setSelected(true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (AudioExportActivity.getMediaPlayer(activity) != null) {
            if (AudioExportActivity.isPlayerPrepared(activity)) {
                AudioExportActivity.getMediaPlayer(activity).pause();
            }
            // Removing message 1000 stops the handler's delayed progress ticks while the thumb is
            // held.
            if (AudioExportActivity.getHandler(activity) != null) {
                AudioExportActivity.getHandler(activity).removeMessages(1000);
            }
        } else {
            AudioExportActivity.setTimelineStarted(activity, true);
            AudioExportActivity.setTimelinePaused(activity, true);
            HuaweiAudioEditor.getInstance().pauseTimeLine();
        }
        AudioExportActivity.getPlayButton(activity).setSelected(false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (AudioExportActivity.getMediaPlayer(activity) != null) {
            if (AudioExportActivity.isPlayerPrepared(activity)) {
                AudioExportActivity.getMediaPlayer(activity).start();
                if (AudioExportActivity.getHandler(activity) != null) {
                    AudioExportActivity.getHandler(activity).removeMessages(1000);
                    // The tick is removed before being sent again, so only one delayed message
                    // 1000 is queued.
                    AudioExportActivity.getHandler(activity).sendEmptyMessageDelayed(1000, AudioExportActivity.getProgressInterval(activity));
                }
            } else {
                // A player that was never prepared is started from the audio path instead of being
                // resumed.
                AudioExportActivity.playAudio(activity, AudioExportActivity.getAudioPath(activity));
            }
        } else {
            AudioExportActivity.setTimelineStarted(activity, true);
            AudioExportActivity.setTimelinePaused(activity, false);
            // The timeline plays from the dropped position to its end time.
            HuaweiAudioEditor.getInstance().playTimeLine(seekBar.getProgress(), AudioExportActivity.getTimeLine(activity).getEndTime());
        }
        AudioExportActivity.getPlayButton(activity).setSelected(true);
    }
}
