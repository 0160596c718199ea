/*
 * Handles a SeekBar on SurroundingSoundActivity in one of two roles set by the constructor's int.
 * Mode 0 treats the bar as a surround strength percentage: it shows the value while dragging and,
 * on release, attaches a Virtualizer to the media player's session. Any other mode treats the bar
 * as a playback position and seeks on release. The virtualizer field belongs to this listener
 * instance, so at most one effect per listener is left unreleased.
 */
package app.audio.listeners;

import android.media.audiofx.Virtualizer;
import android.widget.SeekBar;

import com.talritor.noisereduction.ui.activity.audio.SurroundingSoundActivity;

import app.task.TimeFormat;
import kotlin.jvm.internal.Intrinsics;

/**
 * 环绕音所需触发方法
 */
public final class SurroundingSoundSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final SurroundingSoundActivity activity;
    private Virtualizer virtualizer;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // 当进度改变时，可以在这里更新UI或处理逻辑
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only the label changes while dragging; the effect itself is applied on release.
                activity.getBinding().tvStep.setText(progress + "%");
                break;

            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // In position mode nothing updates during the drag; the player and labels follow
                // on release.
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                // 拖动开始时调用
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;

            default:
                // 拖动开始时调用
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                // 拖动结束时调用
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // When the player is not playing, releasing the bar applies nothing and any
                // earlier virtualizer stays as it was.
                if (activity.mediaPlayer.isPlaying()) {
                    // Virtualizer strength runs from 0 to 1000, so a bar from 0 to 100 maps onto
                    // it; for example, progress 45 gives 0.45 and then strength 450.
                    double progress = seekBar.getProgress() / 100.0;
                    int audioSessionId = activity.mediaPlayer.getAudioSessionId();
                    // Priority 0 attaches the virtualizer to the player's current audio session; a
                    // new instance is created on each release of the bar and the previous one is released.
                    if (virtualizer != null) {
                        virtualizer.release();
                    }
                    virtualizer = new Virtualizer(0, audioSessionId);

                    // 检查设备是否支持环绕音效
                    if (virtualizer.getStrengthSupported()) {
                        virtualizer.getRoundedStrength();
                        // 设置环绕音效强度
                        virtualizer.setStrength((short) (int) (progress * 1000));
                    }
                }

                break;

            default:
                // 拖动结束时调用
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Here progress is a playback position, and the player, the edit view and both
                // start-time labels all take the same value.
                activity.mediaPlayer.seekTo(seekBar.getProgress());
                activity.getBinding().audioEditView.updateProgress(seekBar.getProgress());
                activity.getBinding().startTime.setText(TimeFormat.formatTime(seekBar.getProgress()));
                activity.getBinding().startTime02.setText(TimeFormat.formatTime(seekBar.getProgress()));
                break;
        }
    }


    public SurroundingSoundSeekListener(SurroundingSoundActivity surroundingSoundActivity, int i) {
        this.mode = i;
        this.activity = surroundingSoundActivity;
    }
}
