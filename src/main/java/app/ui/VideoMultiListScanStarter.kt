/*
 * Runs VideoMultiListScanTask on the main dispatcher, where it updates the adapter after scanning
 * on the IO dispatcher.
 */
package app.ui

import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoMultiListScanStarter(
    private val activity: VideoMultiListActivity
) {
    suspend fun start() = withContext(Dispatchers.Main) { VideoMultiListScanTask(this@VideoMultiListScanStarter.activity).run() }
}
