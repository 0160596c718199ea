/*
 * Handles item taps in AudioListMultipleActivity's audio list, with the mode fixed for each
 * instance. Mode 0 keeps at most one item playing: playingPosition holds the playing row or -1,
 * each MediaInfo's play flag mirrors it, and audioPlayer is started or stopped to match. Any other
 * mode edits the selection. When firstLoad is true it toggles items up to maxCount, and otherwise
 * it keeps a single picked row in pendingPosition. Both selection paths update the select flag,
 * selectedMedia and the tvNumber count together so they stay in step.
 */
package app.audio.listeners

import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.ui.activity.audio.AudioListMultipleActivity
import common.ToastHolder

// AudioListMultipleActivity 列表点击处理：mode 0 播放/停止，其余为选择音频。
class MultipleItemClickHandler(
    private val activity: AudioListMultipleActivity,
    private val mode: Int,
) : Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            // 点击播放或停止
            0 -> {
                // Items are read from the adapter, so position indexes the list as it is currently
                // shown.
                val list = activity.audioAdapter!!.items as MutableList<Any>
                // Tapping the row that is already playing clears its flag, resets playingPosition
                // to -1 and stops playback.
                activity.playingPosition.let { curr ->
                    if (curr == position) {
                        (list[activity.playingPosition] as MediaInfo).play = false
                        activity.audioAdapter!!.notifyItemChanged(activity.playingPosition)
                        activity.playingPosition = -1
                        activity.audioPlayer!!.stop()
                        return
                    }
                    // Otherwise the old row's play flag is cleared first, so only the new row
                    // shows as playing. A value of -1 means nothing was playing.
                    if (curr != -1) {
                        (list[curr] as MediaInfo).play = false
                        activity.audioAdapter!!.notifyItemChanged(curr)
                    }
                    activity.playingPosition = position
                    (list[position] as MediaInfo).play = true
                    // Playback uses the tapped item's path. The row is refreshed after its flag
                    // changes so it redraws with the new state.
                    activity.audioPlayer!!.play((list[activity.playingPosition] as MediaInfo).path)
                    activity.audioAdapter!!.notifyItemChanged(position)
                }
            }
            // 选择音频：多选或单选
            else -> {
                val list = activity.audioAdapter!!.items as MutableList<Any>
                if (activity.firstLoad) {
                    // 已达上限时只允许取消选择
                    if (activity.selectedMedia.size >= activity.maxCount && !(list[position] as MediaInfo).select) {
                        val message = "最多选择${activity.maxCount}个音频！"
                        val toast = ToastHolder.toast
                        if (toast == null) {
                            ToastHolder.toast = Toast.makeText(activity, message, Toast.LENGTH_LONG)
                        } else {
                            toast.setText(message)
                        }
                        // This uses the same 64 dp bottom offset and shared toast reuse as the
                        // merge screen.
                        ToastHolder.toast!!.setGravity(
                            Gravity.BOTTOM,
                            0,
                            (activity.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                        )
                        ToastHolder.toast!!.show()
                        return
                    }
                    (list[position] as MediaInfo).select = !(list[position] as MediaInfo).select
                    activity.audioAdapter!!.notifyItemChanged(position)
                    // selectedMedia follows the new flag: the item is added when it is now
                    // selected and removed when it is cleared.
                    if ((list[position] as MediaInfo).select) {
                        activity.selectedMedia.add(list[position] as MediaInfo)
                    } else {
                        activity.selectedMedia.remove(list[position] as MediaInfo)
                    }
                    // The counter shows selectedMedia.size followed by the unit 个.
                    activity.binding.tvNumber.text = "${activity.selectedMedia.size}个"
                } else {
                    // 单选
                    if (activity.pendingPosition == position) return
                    // Tapping the row that is already pending does nothing. Otherwise the previous
                    // row, if there is one (-1 means none), is unselected and removed from
                    // selectedMedia before the new row is added, so the earlier pick is replaced
                    // rather than kept.
                    if (activity.pendingPosition != -1) {
                        (list[activity.pendingPosition] as MediaInfo).select = false
                        activity.audioAdapter!!.notifyItemChanged(activity.pendingPosition)
                        activity.selectedMedia.remove(list[activity.pendingPosition] as MediaInfo)
                    }
                    activity.pendingPosition = position
                    (list[position] as MediaInfo).select = true
                    activity.audioAdapter!!.notifyItemChanged(activity.pendingPosition)
                    activity.selectedMedia.add(list[activity.pendingPosition] as MediaInfo)
                    activity.binding.tvNumber.text = "${activity.selectedMedia.size}个"
                }
            }
        }
    }
}
