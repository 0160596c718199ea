/*
 * Starts one async extraction per media entry of the activity, then scans the output folder once
 * all of them finish.
 */
package app.ui

import app.share2.MediaScanner
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.batchExtractAudio(activity: VideoBatchExtractAudioActivity){
    val deferList = activity.mediaInfos?.mapIndexed(transform = { index,it->
        async {
            ExtractMediaLambda(activity, index, it, null).invoke(this, null)
        }
    })
    // A null list skips the wait and still reaches the scan; a failed job makes awaitAll throw, so
    // the scan is skipped.
    deferList?.awaitAll()
    MediaScanner(activity, "/storage/emulated/0/Music/Conver",
        BatchExtractCallback(activity, 0)
    )
}
