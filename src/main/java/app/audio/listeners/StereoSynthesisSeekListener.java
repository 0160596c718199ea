/*
 * Connects range-bar drags on StereoSynthesisActivity to its left or right player, chosen by the
 * constructor's int: 0 for left and any other value for right. A start change pauses and seeks,
 * while an end change only seeks and updates the time label. When the chosen player is null, both
 * callbacks do nothing.
 */
package app.audio.listeners;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.ui.activity.audio.StereoSynthesisActivity;

import app.dialog.click.RangeListener;
import app.dialog.click.TimeRange;
import app.task.TimeFormat;

/**
 * 双声道合成audio
 */
public final class StereoSynthesisSeekListener implements RangeListener {

    public final int mode;
    public final StereoSynthesisActivity activity;

    @Override
    public void onStartChanged(TimeRange timeRange) {
        switch (mode) {
            case 0:
                // Acts only when the index marker sits at the end position; otherwise a start
                // change leaves the player untouched.
                if (timeRange.indexPx == timeRange.endPx) {
                    if (activity.leftPlayer != null) {
                        // 按下时暂停播放并跳转
                        activity.leftPlayer.pause();
                        // startTime is narrowed to int for seekTo.
                        activity.leftPlayer.seekTo((int) timeRange.startTime);
                        // Showing the play icon keeps the button in step with the now paused
                        // player.
                        activity.getBinding().viewPlayLeft.setImageResource(R.mipmap.ic_play);
                    }
                }
                break;

            default:
                if (timeRange.indexPx == timeRange.endPx) {
                    if (activity.rightPlayer != null) {
                        // 按下时暂停播放并跳转
                        activity.rightPlayer.pause();
                        activity.rightPlayer.seekTo((int) timeRange.startTime);
                        activity.getBinding().viewPlayRight.setImageResource(R.mipmap.ic_play);
                    }
                }
                break;
        }
    }

    @Override
    public void onEndChanged(TimeRange timeRange) {
        switch (mode) {
            case 0:
                // 拖动时跳转位置，不改变播放状态
                if (activity.leftPlayer != null) {
                    // Seeks to indexTime rather than startTime, so playing stays playing and
                    // paused stays paused.
                    activity.leftPlayer.seekTo(timeRange.indexTime);
                    activity.getBinding().startTimeLeft.setText(TimeFormat.formatTime(timeRange.indexTime));
                }
                break;

            default:
                // 拖动时跳转位置，不改变播放状态
                if (activity.rightPlayer != null) {
                    activity.rightPlayer.seekTo(timeRange.indexTime);
                    activity.getBinding().startTimeRight.setText(TimeFormat.formatTime(timeRange.indexTime));
                }
                break;
        }
    }


    public StereoSynthesisSeekListener(StereoSynthesisActivity stereoSynthesisActivity, int i) {
        this.mode = i;
        this.activity = stereoSynthesisActivity;
    }
}
