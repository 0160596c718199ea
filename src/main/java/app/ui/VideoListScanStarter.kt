/*
 * Runs VideoListScanTask on the main dispatcher, where it updates the adapter after its own IO
 * scan.
 */
package app.ui

import com.talritor.noisereduction.ui.activity.video.VideoListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoListScanStarter(
    private val activity: VideoListActivity
) {
    suspend fun start() = withContext(Dispatchers.Main) { VideoListScanTask(this@VideoListScanStarter.activity).run() }
}
