package app.audio.listeners

import android.util.Log
import helper.ActivityIntents
import com.talritor.noisereduction.ui.activity.audio.AudioListMultipleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioListLoader(private val activity: AudioListMultipleActivity) {

    /**
     * Media is read on the IO dispatcher, while the list and adapter are changed only on Main.
     */
    suspend fun load() = withContext(Dispatchers.Main) {
        val mediaList = withContext(Dispatchers.IO) {
            media.MediaScanner.loadAudio(activity, "")
        }
        // The list is cleared and refilled in place, so every holder of this same list object sees
        // the new contents, newest file first.
        activity.mediaList.run {
            clear()
            addAll(mediaList)
            Log.i("======MediaListFragment", "audio=" + this.size)
            for (i in indices) {
                Log.i("MediaListFragment", "audio=" + this[i])
            }
            ActivityIntents.sortFiles(17, this)
        }

        activity.audioAdapter!!.run {
            submitList(activity.mediaList)
            notifyDataSetChanged()
        }
    }
}
