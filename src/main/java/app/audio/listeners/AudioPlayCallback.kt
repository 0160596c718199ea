/*
 * One completion listener serves six audio screens, cast by kind, so each screen passes itself and
 * shares the same reset. For the lists, it clears the play flag of the row that was playing and
 * redraws only that row. For the single players, it swaps the icon back to play, and
 * AudioShowActivity also pauses its rotateAnimator if there is one. A screen paired with the wrong
 * kind throws ClassCastException.
 */
package app.audio.listeners

import android.media.MediaPlayer
import com.talritor.noisereduction.R
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity
import com.talritor.noisereduction.ui.activity.audio.AudioListMultipleActivity
import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity
import com.talritor.noisereduction.ui.activity.audio.AudioShowActivity
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity
import com.talritor.noisereduction.ui.activity.audio.SurroundingSoundActivity

/**
 * End of playback on the audio screens: the lists (1 AudioListActivity, 2 AudioListMultipleActivity,
 * 3 AudioMergeActivity) clear the playing row; the players (5 AudioShowActivity, 6
 * AudioStepActivity, 7 SurroundingSoundActivity) show the play icon again.
 */
class AudioPlayCallback(private val activity: Any, private val kind: Int) : MediaPlayer.OnCompletionListener {
    /**
     * Kind 4 and unknown kinds fall to the else branch and are treated as
     * SurroundingSoundActivity.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        when (kind) {
            1 -> (activity as AudioListActivity).run {
                // A playingPosition of -1 means nothing is playing; the guard keeps items[-1] from
                // being read. For example, with row 3 playing, row 3 is unflagged and redrawn, and
                // the position goes back to -1, so a second completion does nothing to the rows.
                if (playingPosition > -1) {
                    adapter.items[playingPosition].play = false
                    adapter.notifyItemChanged(playingPosition)
                    playingPosition = -1
                }
            }
            2 -> (activity as AudioListMultipleActivity).run {
                if (playingPosition > -1) {
                    audioAdapter.items[playingPosition].play = false
                    audioAdapter.notifyItemChanged(playingPosition)
                    playingPosition = -1
                }
            }
            3 -> (activity as AudioMergeActivity).run {
                if (playingPosition > -1) {
                    adapter.items[playingPosition].play = false
                    adapter.notifyItemChanged(playingPosition)
                    playingPosition = -1
                }
            }
            5 -> (activity as AudioShowActivity).run {
                binding.ivPlay.setImageResource(R.mipmap.ic_play)
                // The ?. skips the pause when rotateAnimator is null.
                rotateAnimator?.pause()
            }
            6 -> (activity as AudioStepActivity).binding.viewPlay.setImageResource(R.mipmap.ic_play)
            else -> (activity as SurroundingSoundActivity).binding.viewPlay.setImageResource(R.mipmap.ic_play)
        }
    }
}
