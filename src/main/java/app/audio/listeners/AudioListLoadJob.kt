package app.audio.listeners

import com.talritor.noisereduction.ui.activity.audio.AudioListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the list refresh on the main thread.
 */
suspend fun loadAudioList(activity: AudioListActivity) {
            // refreshAudioList touches the adapter, so it must run on Main; only the scan inside
            // it moves to IO.
            withContext(Dispatchers.Main) {
                refreshAudioList(activity)
            }
}
