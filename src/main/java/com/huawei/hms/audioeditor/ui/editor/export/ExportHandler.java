/*
 * Drives the seek bar and elapsed time while the exported file plays. Each message 1000 reads the
 * player's position, shows it, and reschedules itself after the activity's progress interval; the
 * chain ends only when the activity removes message 1000 or clears the handler.
 */
package com.huawei.hms.audioeditor.ui.editor.export;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class ExportHandler extends Handler {
    final AudioExportActivity activity;
    public ExportHandler(AudioExportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        {
            if (msg.what == 1000) {
                if (AudioExportActivity.getMediaPlayer(activity) != null) {
                    int position = AudioExportActivity.getMediaPlayer(activity).getCurrentPosition();
                    // The player can report 0 just after starting, so the activity's estimated
                    // position is shown instead.
                    if (position == 0) {
                        position = AudioExportActivity.getPlayPosition(activity);
                    }
                    AudioExportActivity.getSeekBar(activity).setProgress(position);
                    AudioExportActivity.setCurrentTime(activity, position);
                }
                // Rescheduled even when there is no player, then the estimate is advanced by one
                // interval to match the next tick.
                AudioExportActivity.getHandler(activity)
                        .sendEmptyMessageDelayed(1000, AudioExportActivity.getProgressInterval(activity));
                AudioExportActivity.setPlayPosition(activity,
                        AudioExportActivity.getPlayPosition(activity) + AudioExportActivity.getProgressInterval(activity));
            }
        }
    }
}
