/*
 * Runs a BatchExtractAudioTask for the activity on the IO dispatcher and suspends the caller until
 * it completes.
 */
package app.ui

import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatchExtractAudioStarter(
    private val activity: VideoBatchExtractAudioActivity
) {
    suspend fun start() = withContext(Dispatchers.IO) { BatchExtractAudioTask(this@BatchExtractAudioStarter.activity).run(this) }
}
