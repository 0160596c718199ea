/*
 * Runs loadMediaListSuspend on the main dispatcher so its list and adapter updates happen on the
 * UI thread.
 */
package app.audio.listeners

import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMediaListLauncher(activity: AudioMergeActivity) {
    withContext(Dispatchers.Main) { loadMediaListSuspend(activity) }
}
