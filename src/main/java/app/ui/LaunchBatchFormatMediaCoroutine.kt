/*
 * Converts every entry of the activity's media list in parallel on the IO dispatcher, waits for
 * all of them, then scans the output folder with a callback built with kind 0.
 */
package app.ui

import app.share2.MediaScanner
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.launchBatchFormatMedia(activity: VideoBatchFormatActivity){
    withContext(Dispatchers.IO){
        val deferList = activity.mediaList?.mapIndexed(transform = { index,it->
            async {
                VideoFormatCoroutine(activity,index,it,null).invoke(this,null)
            }
        })
        // A null list skips the wait but still scans; any failed job rethrows here and prevents
        // the scan.
        deferList?.awaitAll()
        MediaScanner(activity, "/storage/emulated/0/DCIM/Conver",
            VideoBatchFormatConvertCallback(activity, 0)
        )
    }
}
