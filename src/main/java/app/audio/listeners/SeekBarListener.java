/*
 * One seek bar listener serves four screens. It picks the screen by the branch set at construction
 * and casts owner to the matching activity: 0 audio coding, 1 audio noise reduction, 2 audio show,
 * and any other value video step. The audio branches act only on release: the player seeks to the
 * bar's progress, and branches 0 and 1 also move the edit view's marker and the start-time label.
 * The video branch stores speed and label on every change and applies the speed to the player on
 * release.
 */
package app.audio.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import cn.jzvd.Jzvd;

import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityVideoStepBinding;
import com.talritor.noisereduction.ui.activity.audio.AudioCodingActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioShowActivity;
import com.talritor.noisereduction.ui.activity.video.VideoStepActivity;

import kotlin.jvm.internal.Intrinsics;
import app.task.TimeFormat;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Must match owner's class, since each branch casts owner without checking; a mismatch throws
     * ClassCastException.
     */
    public final int branch;
    public final BaseActivityKt owner;

    public SeekBarListener(BaseActivityKt baseActivityKt2, int branch) {
        this.branch = branch;
        this.owner = baseActivityKt2;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean from) {
        // Branches 0 to 2 ignore changes while dragging and wait for release.
        switch (this.branch) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                VideoStepActivity videoStepActivity = (VideoStepActivity) this.owner;
                // Progress counts tenths: 15 gives 1.5 and the label "1.5x". This runs for changes
                // made in code too, since the from flag is not checked.
                float f = ((float) progress) / 10.0f;
                videoStepActivity.playbackSpeed = f;
                videoStepActivity.getBinding().tvStep.setText(f + "x");
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // No branch reacts to a touch starting; each one only checks seekBar for null.
        switch (this.branch) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.branch) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                AudioCodingActivity audioCodingActivity = (AudioCodingActivity) this.owner;
                MediaPlayer mediaPlayer = audioCodingActivity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer);
                // The bar's progress goes straight to seekTo, which takes milliseconds, so the bar
                // must be scaled in milliseconds. The same value feeds the edit view and the time
                // label.
                mediaPlayer.seekTo(seekBar.getProgress());
                audioCodingActivity.getBinding().audioEditView.updateProgress(seekBar.getProgress());
                audioCodingActivity.getBinding().startTime.setText(TimeFormat.formatDuration(seekBar.getProgress()));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                AudioNoiseReductionActivity audioNoiseReductionActivity = (AudioNoiseReductionActivity) this.owner;
                MediaPlayer mediaPlayer2 = audioNoiseReductionActivity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer2);
                mediaPlayer2.seekTo(seekBar.getProgress());
                audioNoiseReductionActivity.getBinding().audioEditView.updateProgress(seekBar.getProgress());
                audioNoiseReductionActivity.getBinding().startTime.setText(TimeFormat.formatDuration(seekBar.getProgress()));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                MediaPlayer mediaPlayer3 = ((AudioShowActivity) this.owner).mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer3);
                mediaPlayer3.seekTo(seekBar.getProgress());
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                BaseActivityKt baseActivityKt = (VideoStepActivity) this.owner;
                Jzvd jzvd = ((ActivityVideoStepBinding) baseActivityKt.getBinding()).videoPlayer;
                // Stays false when reading the state fails, including a missing media interface,
                // so the speed is then left unapplied.
                boolean playing = false;
                try {
                    playing = jzvd.mediaInterface.isPlaying();
                } catch (Exception e) {
                    // any failure counts as not playing
                }
                // While paused, nothing is sent to the player, but playbackSpeed from
                // onProgressChanged still holds the chosen value.
                if (playing) {
                    ((ActivityVideoStepBinding) baseActivityKt.getBinding()).videoPlayer.setSpeeding(((float) seekBar.getProgress()) / 10.0f);
                }
                return;
        }
    }
}
