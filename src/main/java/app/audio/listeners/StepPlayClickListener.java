/*
 * Handles clicks in AudioStepActivity, with the branch chosen by mode. Mode 0 toggles playback of
 * the activity's shared mediaPlayer, swaps the play icon and, after starting, reschedules the
 * activity's progressRunnable on its progressHandler. Any other mode opens a CommentDialog when
 * FeatureFlags reports "AUDIO_TAG_STEP" as locked, and otherwise calls the activity's changeSpeed.
 */
package app.audio.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity;
import com.talritor.noisereduction.view.CommentDialog;

import app.listeners.ActivityCallbacks;
import flags.FeatureFlags;

public final class StepPlayClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioStepActivity activity;

    public StepPlayClickListener(AudioStepActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AudioStepActivity audioStepActivity = this.activity;
        switch (this.mode) {
            case 0: {
                MediaPlayer mediaPlayer = audioStepActivity.mediaPlayer;
                // A null player counts as not playing, so the click goes down the start path.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    audioStepActivity.getBinding().viewPlay.setImageResource(R.mipmap.ic_play);
                    audioStepActivity.mediaPlayer.pause();
                    return;
                }
                // The pause icon is set before the start is attempted.
                audioStepActivity.getBinding().viewPlay.setImageResource(R.mipmap.ic_zt);
                try {
                    MediaPlayer player = audioStepActivity.mediaPlayer;
                    // Returns without starting or scheduling progress when there is no player or
                    // it is already playing.
                    if (player == null || player.isPlaying()) return;
                    audioStepActivity.mediaPlayer.start();
                }
                catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    return;
                }
                Handler handler = audioStepActivity.progressHandler;
                Runnable runnable = audioStepActivity.progressRunnable;
                try {
                    // Removing pending callbacks first keeps only one progressRunnable queued, so
                    // repeated play clicks do not stack extra progress loops. The first tick runs
                    // 20 ms later.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 20L);
                    return;
                }
                catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    return;
                }
            }
            default: {
                // While the step feature is locked, the dialog is shown with ActivityCallbacks in
                // mode 2, and the speed is not changed.
                if (FeatureFlags.isLocked("AUDIO_TAG_STEP")) {
                    CommentDialog dialog = new CommentDialog(audioStepActivity, "WATCH_TV_AUDIO_STEP", new ActivityCallbacks(audioStepActivity, 2));
                    dialog.show();
                    return;
                }
                audioStepActivity.changeSpeed();
            }
        }
    }
}
