/*
 * Posted once a search has filtered a list, it hands the result to the screen's adapter on
 * whatever thread runs it. The activity is cast according to kind, so a mismatched pair throws
 * ClassCastException. Kind 21 also throws NullPointerException if VideoListActivity has no
 * adapter.
 */
package androidx.constraintlayout.motion.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity
import com.talritor.noisereduction.ui.activity.video.VideoListActivity
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity

/**
 * The app's search runnable placed here: shows the filtered [list] in the list of the screen, 19
 * the stereo synthesis audio list, 21 the video list, any other kind the video multi-select list.
 */
class a_2(private val kind: Int, private val activity: Any, private val list: List<*>) : Runnable {
    override fun run() {
        // The unchecked cast lets the untyped list be submitted; its items must be of the type the
        // adapter shows.
        @Suppress("UNCHECKED_CAST")
        val adapter = when (kind) {
            19 -> (activity as AudioMergeActivity).adapter
            21 -> (activity as VideoListActivity).adapter!!
            else -> (activity as VideoMultiListActivity).adapter
        } as BaseQuickAdapter<Any?, *>
        adapter.submitList(list)
        // A full refresh follows the submit, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }
}
