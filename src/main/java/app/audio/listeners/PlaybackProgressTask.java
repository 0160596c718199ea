/*
 * Polls a StereoSynthesisActivity player and pushes its playback position to the screen,
 * re-posting itself after 20 ms. The constructor's int picks the player: 0 for the merged player,
 * which sets the start-time label and progress bar directly, 1 for the left player, and any other
 * value for the right player, whose position goes to its own handler.
 */
package app.audio.listeners;

import com.talritor.noisereduction.ui.activity.audio.StereoSynthesisActivity;

import app.task.TimeFormat;

/**
 * 单、双声道、合成audio更新进程
 */
public final class PlaybackProgressTask implements Runnable {

    public final int mode;
    public final StereoSynthesisActivity activity;

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if (activity.mergedPlayer.isPlaying()) {
                    // 更新进度条
                    activity.getBinding().startTime.setText(TimeFormat.formatTime(activity.mergedPlayer.getCurrentPosition()));
                    activity.getBinding().prossBar.setProgress(activity.mergedPlayer.getCurrentPosition());
                }
                // This repost happens even when paused, so the loop runs until the activity
                // removes it from handler.
                activity.handler.postDelayed(this, 20);
                break;

            case 1:
                if (activity.leftPlayer != null && activity.leftPlayer.isPlaying()) {
                    int currentPosition = activity.leftPlayer.getCurrentPosition();
                    // The position travels as the message's what code, so a position of 3500
                    // arrives as what 3500; the repost happens only while playing, so the loop
                    // ends once playback stops and must be posted again to resume.
                    activity.leftProgressHandler.sendEmptyMessage(currentPosition);
                    activity.leftProgressHandler.postDelayed(this, 20);
                }
                break;

            default:
                if (activity.rightPlayer != null && activity.rightPlayer.isPlaying()) {
                    int currentPosition = activity.rightPlayer.getCurrentPosition();
                    activity.rightProgressHandler.sendEmptyMessage(currentPosition);
                    activity.rightProgressHandler.postDelayed(this, 20);
                }
                break;
        }
    }

    public PlaybackProgressTask(StereoSynthesisActivity stereoSynthesisActivity, int i) {
        this.mode = i;
        this.activity = stereoSynthesisActivity;
    }
}
