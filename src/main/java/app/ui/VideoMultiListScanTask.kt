/*
 * Scans videos on the IO dispatcher, then refills the activity's selectedList and submits it to
 * the adapter. This last step runs on the caller's dispatcher, which must be the main one.
 */
package app.ui

import android.util.Log
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoMultiListScanTask(
    private val activity: VideoMultiListActivity
) {
    suspend fun run() {
        val videoList = withContext(Dispatchers.IO) { this@VideoMultiListScanTask.activity.scanVideoList() }
        val list = this@VideoMultiListScanTask.activity.selectedList
        // selectedList is replaced wholesale by the scan result, so any entries it held before are
        // dropped.
        list.clear()
        list.addAll(videoList)
        Log.i("VideoActivity", "onMediaScanFinish() videoList=${list.size}")
        this@VideoMultiListScanTask.activity.adapter!!.submitList(list)
        this@VideoMultiListScanTask.activity.adapter!!.notifyDataSetChanged()
    }
}
