/*
 * Scans audio with MediaScanner on Dispatchers.IO, then replaces the activity's displayList with
 * the result, logs it, sorts it and hands it to the adapter. The list and adapter work runs in the
 * caller's context, which loadMediaListLauncher sets to Main.
 */
package app.audio.listeners

import android.util.Log
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import helper.ActivityIntents

suspend fun loadMediaListSuspend(activity: AudioMergeActivity) {
    val audios = withContext(Dispatchers.IO) { media.MediaScanner.loadAudio(activity, "") } as ArrayList<MediaInfo>
    // Clearing first makes each reload replace the earlier results instead of appending to them.
    activity.displayList.clear()
    activity.displayList.addAll(audios)
    Log.i("======MediaListFragment", "audio=" + activity.displayList.size)
    for (i in audios.indices) {
        Log.i("MediaListFragment", "audio=" + activity.displayList[i])
    }
    ActivityIntents.sortFiles(25, activity.displayList)
    // The same list object is submitted again, so the explicit full refresh makes the adapter
    // redraw it.
    activity.adapter!!.submitList(activity.displayList)
    activity.adapter!!.notifyDataSetChanged()
}
