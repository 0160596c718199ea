/*
 * Gathers videos from a fixed DCIM folder and from the app's private video directory, closes the
 * fragment's loading dialog, replaces the fragment's video list with both sets and then calls the
 * fragment's sortByDate.
 */
package app.ui.listeners

import android.util.Log
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.ui.fragment.VideoListFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaScanner

class LoadVideoCoroutine(private val fragment: VideoListFragment) {
    suspend operator fun invoke() {
        val activity = fragment.requireActivity()
        // Only this scan runs on IO; listing the private folder below runs on the caller's
        // context.
        val list: List<MediaInfo> = withContext(Dispatchers.IO) {
            MediaScanner.loadVideo(activity, "/storage/emulated/0/DCIM/Conver")
        }

        // 获取该应用私有目录
        val file = fragment.requireActivity().getExternalFilesDir("video")!!
        val path = file.absolutePath
        val file2 = File(path)
        val files = file2.listFiles()
        val list2 = ArrayList<MediaInfo>()
        for (f in files) {
            val path = f.path
            val modifiedMillis = f.lastModified()
            // Stored in whole seconds, truncating: 5999 ms becomes 5.
            val lastModified: Long = (modifiedMillis/1000)
            val size  = f.length()
            val name = f.name
            // Only path, time, size and name come from the file; every other field gets the same
            // fixed value for all private files.
            list2.add(
                MediaInfo(0L, path, lastModified, size, 0L, name, false, false, "")
            )
        }
        // Errors while dismissing are only printed, so the list update below still runs.
        try {
            val dialog = fragment.loadingDialog
            if (dialog != null) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
        val videoItems = fragment.videoItems
        videoItems.clear()
        videoItems.addAll(list)
        // Scanned items come first, then private files; no duplicates are removed, and final order
        // is left to fragment.sortByDate.
        videoItems.addAll(list2)
        for (item in videoItems) {
            val size: Long = item.size
            val lastModified: Long = item.lastModified
            Log.i("===VideoListFragment", "onMediaScanFinish size=$size,time=$lastModified")
        }

        fragment.sortByDate()
    }
}
