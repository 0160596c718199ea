/*
 * Runs the music load on the main dispatcher, so the list and adapter changes happen on the UI
 * thread.
 */
package app.ui.listeners

import com.talritor.noisereduction.ui.fragment.MediaListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMusicLauncherCoroutine(private val fragment: MediaListFragment) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            LoadMusicCoroutine(fragment).invoke()
        }
    }
}
