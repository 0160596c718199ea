/*
 * Scans videos on the IO dispatcher. It then, back on the calling dispatcher, refills the
 * activity's list and hands it to the adapter, so it must be called from the main thread.
 */
package app.ui

import android.util.Log
import com.talritor.noisereduction.ui.activity.video.VideoListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoListScanTask(
    private val activity: VideoListActivity
) {
    suspend fun run() {
        val videoList = withContext(Dispatchers.IO) { this@VideoListScanTask.activity.scanVideoList() }
        val list = this@VideoListScanTask.activity.list
        // The existing list is cleared and refilled in place, so every holder of this list
        // instance sees the new scan.
        list.clear()
        list.addAll(videoList)
        Log.i("VideoActivity", "onMediaScanFinish() videoList=${list.size}")
        this@VideoListScanTask.activity.adapter!!.submitList(list)
        this@VideoListScanTask.activity.adapter!!.notifyDataSetChanged()
    }
}
