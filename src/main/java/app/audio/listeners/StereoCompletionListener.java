/*
 * Resets a StereoSynthesisActivity player when playback finishes. Mode picks which of the
 * activity's three players to rewind to 0 and pause, and which play control gets the play icon
 * back. The mediaPlayer argument is not read; the player is taken from the activity field that
 * matches the mode.
 */
package app.audio.listeners;

import android.media.MediaPlayer;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.ui.activity.audio.StereoSynthesisActivity;

public final class StereoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final StereoSynthesisActivity activity;

    public StereoCompletionListener(StereoSynthesisActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        StereoSynthesisActivity stereoSynthesisActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // Mode 0 acts on rightPlayer and viewPlayRight, and mode 1 on leftPlayer and
                // viewPlayLeft.
                stereoSynthesisActivity.rightPlayer.seekTo(0);
                stereoSynthesisActivity.rightPlayer.pause();
                stereoSynthesisActivity.getBinding().viewPlayRight.setImageResource(R.mipmap.ic_play);
                return;
            }
            case 1: {
                stereoSynthesisActivity.leftPlayer.seekTo(0);
                stereoSynthesisActivity.leftPlayer.pause();
                stereoSynthesisActivity.getBinding().viewPlayLeft.setImageResource(R.mipmap.ic_play);
                return;
            }
            default: {
                stereoSynthesisActivity.mergedPlayer.seekTo(0);
                stereoSynthesisActivity.mergedPlayer.pause();
                // Stops the mergedTicker updates posted on the activity's handler, and the play
                // icon is put back on viewPlay's left compound drawable.
                stereoSynthesisActivity.handler.removeCallbacks(stereoSynthesisActivity.mergedTicker);
                stereoSynthesisActivity.getBinding().viewPlay.setCompoundDrawablesWithIntrinsicBounds(stereoSynthesisActivity.getDrawable(R.mipmap.ic_play), null, null, null);
            }
        }
    }
}
