/*
 * Scans a fixed music folder off the main thread, then refills the fragment's audio list, sorts it
 * and hands it to the fragment's adapter.
 */
package app.ui.listeners

import android.util.Log
import app.ui.MediaSortComparator
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.ui.fragment.MediaListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaScanner

class LoadMusicCoroutine(private val fragment: MediaListFragment) {
    suspend operator fun invoke() {
        val activity = fragment.requireActivity()
        // Only the scan runs on the IO dispatcher; the list and adapter updates after it resume on
        // the caller's context, so they belong on the main thread.
        val list: List<MediaInfo> = withContext(Dispatchers.IO) {
            MediaScanner.loadAudio(activity, "/storage/emulated/0/Music/Conver")
        }
        val audioItems = fragment.audioList
        audioItems.clear()
        audioItems.addAll(list)
        Log.i("======MediaListFragment", "audio=" + audioItems.size)
        audioItems.sortWith(MediaSortComparator(16))
        // audioAdapter must be set before this runs, or the non-null assertion throws.
        fragment.audioAdapter!!.submitList(audioItems)
        fragment.audioAdapter!!.notifyDataSetChanged()
    }
}
