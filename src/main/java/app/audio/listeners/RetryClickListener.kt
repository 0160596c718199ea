/*
 * This click handler for the stereo synthesis list is typed as a three-argument function, so it
 * can be passed where the adapter expects a Kotlin lambda. It ignores the adapter and view it
 * receives and takes the row from the activity's own adapter by position. Selection is decided by
 * the stored audio list; playback is tracked by the activity's playingPosition, which is -1 when
 * no row is marked.
 */
package app.audio.listeners

import android.view.View
import app.share2.PreferenceStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity

/**
 * Taps on the stereo synthesis list: 0 the row and 1 its check box select or unselect the file in
 * the saved list, 2 plays the row, any other kind stops it.
 */
class RetryClickListener(private val activity: AudioMergeActivity, private val kind: Int) :
    Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position must be within the list, and the items must be MediaInfo, or the cast throws.
        val item = activity.adapter.items[position] as MediaInfo
        when (kind) {
            0, 1 -> {
                // On the saved choice, which a finished synthesis empties while the rows keep their tick.
                item.isSelect = !AudioMergeActivity.loadSavedAudios().contains(item.path)
                // For example, a row whose path is not stored becomes selected and its path is
                // added; a stored one is unselected, removed, and the list is saved again.
                if (item.isSelect) {
                    AudioMergeActivity.addSavedAudio(item.path)
                } else {
                    val saved = AudioMergeActivity.loadSavedAudios()
                    saved.remove(item.path)
                    PreferenceStore.saveAudioList(saved)
                }
                activity.adapter.notifyItemChanged(position)
                // The count is reloaded from the store, so it shows the saved list; for example,
                // three stored paths give 查看已选(3).
                activity.binding.lookAudio.text = "查看已选(" + AudioMergeActivity.loadSavedAudios().size + ")"
            }
            2 -> {
                // The previous row is cleared first, so only one row shows as playing. Tapping the
                // playing row clears and marks it again and calls play on its path once more.
                if (activity.playingPosition != -1) {
                    (activity.adapter.items[activity.playingPosition] as MediaInfo).play = false
                    activity.adapter.notifyItemChanged(activity.playingPosition)
                }
                activity.playingPosition = position
                item.play = true
                activity.audioPlayer.play(item.path)
                activity.adapter.notifyItemChanged(position)
            }
            else -> {
                // The mark is cleared only when a row is playing, but the player is stopped in
                // every case.
                if (activity.playingPosition > -1) {
                    (activity.adapter.items[activity.playingPosition] as MediaInfo).play = false
                    activity.adapter.notifyItemChanged(activity.playingPosition)
                    activity.playingPosition = -1
                }
                activity.audioPlayer.stop()
            }
        }
    }
}
