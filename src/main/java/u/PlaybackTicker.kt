/*
 * A Runnable that refreshes an audio screen's playback progress and posts itself again 20 ms
 * later. kind decides which activity type activity is cast to and which fields are written, so a
 * wrong pairing throws ClassCastException on the first run. Posting stops as soon as mediaPlayer
 * is null.
 */
package u

import android.app.Activity
import app.task.TimeFormat
import com.talritor.noisereduction.ui.activity.audio.AudioShowActivity
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity
import com.talritor.noisereduction.ui.activity.audio.SurroundingSoundActivity

/**
 * Playback progress tick of the audio screens, every 20 ms while the player plays; kind picks the
 * screen: 11 AudioShowActivity, 12 AudioStepActivity, 13 SurroundingSoundActivity.
 */
class PlaybackTicker(private val activity: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            11 -> (activity as AudioShowActivity).run {
                // For kind 11 the tick reposts even while paused, so polling goes on until
                // mediaPlayer or handler is null.
                val player = mediaPlayer ?: return
                if (player.isPlaying) {
                    binding.prossBar.progress = player.currentPosition
                    binding.startTime.text = TimeFormat.formatTime(player.currentPosition)
                    binding.endTime.text = TimeFormat.formatTime(player.duration)
                }
                handler?.postDelayed(this@PlaybackTicker, 20)
            }
            12 -> (activity as AudioStepActivity).run {
                val player = mediaPlayer ?: return
                if (player.isPlaying) {
                    // Kinds 12 and 13 send the position as the message's what code and repost only
                    // while playing, so a pause ends the loop and the screen has to post again to
                    // resume.
                    progressHandler.sendEmptyMessage(player.currentPosition)
                    progressHandler.postDelayed(this@PlaybackTicker, 20)
                }
            }
            // 22: the ad download module's pass for app.tasks.BackgroundTask kind 10; no ad download runs here.
            22 -> Unit
            else -> (activity as SurroundingSoundActivity).run {
                // Every kind other than 11, 12 and 22 reaches this branch, so an unknown kind is
                // treated as a SurroundingSoundActivity.
                val player = mediaPlayer ?: return
                if (player.isPlaying) {
                    progressHandler.sendEmptyMessage(player.currentPosition)
                    progressHandler.postDelayed(this@PlaybackTicker, 20)
                }
            }
        }
    }
}
