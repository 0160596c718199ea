/*
 * Routes every tap on the audio list of AudioListActivity through one invoke method, whichever
 * adapter callback or Function3 call fires. The mode fixed at construction picks the action. Mode
 * 0 stops any preview, then opens the screen, dialog or return path that matches the activity's
 * audioTag. Mode 1 previews the tapped row, and any other mode stops the preview. All three share
 * the activity's playingPosition, where -1 means nothing plays, and keep each row's isPlay flag in
 * step with it.
 */
package app.audio.listeners

import android.view.View
import flags.FeatureFlags
import app.share2.LiveDataBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.ui.activity.audio.AudioCodingActivity
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity
import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity
import com.talritor.noisereduction.view.ConfirmDialog
import com.talritor.noisereduction.view.FavorableCommentDialog
import kotlin.jvm.functions.Function3

class AudioListItemClickListener(val activity: AudioListActivity, val mode: Int) : Function3<BaseQuickAdapter<*, *>, View, Int, Unit>,
    BaseQuickAdapter.OnItemClickListener<MediaInfo>, BaseQuickAdapter.OnItemChildClickListener<MediaInfo> {
    /**
     * Both adapter callbacks forward to invoke, so one instance can serve item taps and child-view
     * taps and behaves the same for each.
     */
    override fun onClick(adapter: BaseQuickAdapter<MediaInfo, *>, view: View, position: Int) = invoke(adapter, view, position)

    override fun onItemClick(adapter: BaseQuickAdapter<MediaInfo, *>, view: View, position: Int) = invoke(adapter, view, position)

    override fun invoke(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            0 -> activity.run {
                val mediaList = adapter!!.items
                // The preview is stopped before any navigation so it never keeps playing behind
                // the next screen or dialog. The old row is redrawn so its icon resets.
                if (playingPosition > -1) {
                    player!!.stop()
                    mediaList[playingPosition].isPlay = false
                    adapter!!.notifyItemChanged(playingPosition)
                    playingPosition = -1
                }
                // Each tag sends the tapped file's path to a different place. An unknown tag does
                // nothing beyond the stop above.
                when (audioTag) {
                    "AUDIO_TAG_NOISE_REDUCTION" -> {
                        AudioNoiseReductionActivity.startActivity(this, adapter!!.items[position].path)
                    }
                    "AUDIO_TAG_STEREOSEPARATION" -> {
                        // Locked, only the comment dialog shows, as in the surround branch below.
                        if (FeatureFlags.isEnabled("AUDIO_TAG_STEREOSEPARATION")) {
                            FavorableCommentDialog(this).show()
                        } else {
                            val confirmDialog = ConfirmDialog(this, FfmpegAudioTask(this, adapter!!.items[position].path, 1))
                            confirmDialog.fillAndShow("提示", "确认立体声分离?", "确认")
                        }
                    }
                    "AUDIO_TAG_SURROUNDING_SOUND" -> {
                        if (FeatureFlags.isEnabled("AUDIO_TAG_SURROUNDING_SOUND")) {
                            FavorableCommentDialog(this).show()
                        } else {
                            val confirmDialog = ConfirmDialog(this, FfmpegAudioTask(this, adapter!!.items[position].path, 0))
                            confirmDialog.fillAndShow("提示", "确认立体声环绕?", "确认")
                        }
                    }
                    "AUDIO_TAG_CODING" -> {
                        AudioCodingActivity.startActivity(this, adapter!!.items[position].path)
                    }
                    "AUDIO_TAG_STEP" -> {
                        AudioStepActivity.startActivity(this, adapter!!.items[position].path)
                    }
                    "VIDEO_TAG_ADDAUDIO" -> {
                        // The path goes back through the bus key ADD_AUDIO_PATH rather than an
                        // activity result, and then the list closes.
                        LiveDataBus.with("ADD_AUDIO_PATH").setStickyValue(adapter!!.items[position].path)
                        finish()
                    }
                    else -> {}
                }
            }
            1 -> activity.run {
                val mediaList = adapter!!.items
                // The old row only loses its flag here, and the player is not stopped before the
                // new path is given to it. Tapping the row already playing sets its flag to false
                // and then true, and plays its path again.
                if (playingPosition != -1) {
                    mediaList[playingPosition].isPlay = false
                    adapter!!.notifyItemChanged(playingPosition)
                }
                playingPosition = position
                mediaList[playingPosition].isPlay = true
                player!!.play(mediaList[playingPosition].path)
                adapter!!.notifyItemChanged(position)
            }
            else -> activity.run {
                // This branch reads playingPosition as an index, so it expects a preview to be
                // playing when it is called.
                adapter!!.items[playingPosition].isPlay = false
                adapter!!.notifyItemChanged(playingPosition)
                playingPosition = -1
                player!!.stop()
            }
        }
    }
}
