/*
 * Starts one async extraction per entry of the activity's fileInfos and waits for all of them. It
 * then runs MediaScanner over the fixed Music/Conver folder with a BatchExtractCallback. If
 * fileInfos is null, the extraction is skipped but the scan still runs.
 */
package app.ui

import app.share2.MediaScanner
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class BatchExtractAudioTask(
    private val activity: VideoBatchExtractAudioActivity
) {
    suspend fun run(scope: CoroutineScope) {
        this@BatchExtractAudioTask.activity.fileInfos?.mapIndexed { index, fileInfo ->
            scope.async { ExtractFileLambda(this@BatchExtractAudioTask.activity, index, fileInfo, null).invoke(this, null) }
        }?.awaitAll()
        MediaScanner(this@BatchExtractAudioTask.activity, "/storage/emulated/0/Music/Conver", BatchExtractCallback(this@BatchExtractAudioTask.activity, 1))
    }
}
