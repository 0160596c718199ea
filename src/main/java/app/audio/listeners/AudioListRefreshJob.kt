package app.audio.listeners

import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads the audio files on the IO dispatcher and hands the new list to the adapter.
 */
suspend fun refreshAudioList(activity: AudioListActivity) {
                // The old list is cleared before the scan so nothing stale stays visible; the
                // variable is then replaced by the new list.
                activity.mediaList.clear()
                activity.adapter!!.notifyDataSetChanged()
                activity.mediaList = withContext(Dispatchers.IO) {
                    media.MediaScanner.loadAudio(activity, "")
                } as ArrayList<MediaInfo>
                activity.adapter!!.submitList(activity.mediaList)
                activity.adapter!!.notifyDataSetChanged()
}
