/*
 * Calls batchExtractAudio for the activity on the IO dispatcher, suspending the caller until it
 * returns.
 */
package app.ui

import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExtractAudioStarter(
    private val activity: VideoBatchExtractAudioActivity
) {
    suspend fun start() = withContext(Dispatchers.IO) {
        batchExtractAudio(this@ExtractAudioStarter.activity)
    }
}
