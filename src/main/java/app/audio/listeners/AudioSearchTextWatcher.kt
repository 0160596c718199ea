/*
 * Filters the list on one of four screens as the search text changes, with mode picking the
 * activity to cast to: 0, 1 and 2 select the audio list, the merge screen and the video list, and
 * any other value selects the video multi-list. Only onTextChanged does work. Each branch first
 * resets per-row state. If the text is empty, it resubmits the screen's full list. Otherwise it
 * builds a list of items whose displayName contains the text and posts that list to a view.
 * Matching is case sensitive, so "rec" keeps "record1.mp3" but drops "Rec2.mp3".
 */
package app.audio.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.databinding.ActivityAudioList2Binding
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity
import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity
import com.talritor.noisereduction.ui.activity.video.VideoListActivity
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity

class AudioSearchTextWatcher(val activity: BaseActivityKt<*>, val mode: Int) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            // A mode that does not match the activity's class makes this cast throw
            // ClassCastException.
            0 -> (activity as AudioListActivity).run {
                val mediaList = adapter!!.items as ArrayList<MediaInfo>
                // The preview stops because the rows it indexes are about to be replaced. The row
                // is not redrawn because the whole list is resubmitted just after.
                if (playingPosition > -1) {
                    player!!.stop()
                    mediaList[playingPosition].isPlay = false
                    playingPosition = -1
                }
                if (s.toString().isEmpty()) {
                    // this.mediaList is the activity's full list, not the adapter's current items,
                    // so clearing the text brings back every entry.
                    adapter!!.submitList(this.mediaList)
                    adapter!!.notifyDataSetChanged()
                } else {
                    val list = arrayListOf<MediaInfo>()
                    (this.mediaList as ArrayList<MediaInfo>).forEach {
                        if (it.displayName.contains(s.toString())) {
                            list.add(it)
                        }
                    }
                    (binding as ActivityAudioList2Binding).viewList.post(Runnable {
                        adapter!!.submitList(list)
                        adapter!!.notifyDataSetChanged()
                    })
                }

            }
            1 -> (activity as AudioMergeActivity).run {
                // Selection flags are cleared on the rows showing, so a pick made under one filter
                // does not carry into the next result.
                for (item in (adapter!!.items as List<MediaInfo>)) {
                    item.isSelect = false
                }
                val isEmpty = s.toString().isEmpty()
                val displayList = displayList
                if (isEmpty) {
                    adapter!!.submitList(displayList)
                    adapter!!.notifyDataSetChanged()
                } else {
                    val list = arrayListOf<MediaInfo>()
                    (displayList as ArrayList<MediaInfo>).forEach {
                        if (it.displayName.contains(s.toString())) {
                            list.add(it)
                        }
                    }
                    binding.rlAudio.post(androidx.constraintlayout.motion.widget.a_2(19, this, list))
                }
            }
            2 -> (activity as VideoListActivity).run {
                for (item in (adapter!!.items as List<MediaInfo>)) {
                    item.isSelect = false
                }
                val isEmpty = s.toString().isEmpty()
                // displayList holds the activity's list property, and the list declared below is a
                // new local that shadows it.
                val displayList = list
                if (isEmpty) {
                    adapter!!.submitList(displayList)
                    adapter!!.notifyDataSetChanged()
                } else {
                    val list = arrayListOf<MediaInfo>()
                    (displayList as ArrayList<MediaInfo>).forEach {
                        if (it.displayName.contains(s.toString())) {
                            list.add(it)
                        }
                    }
                    binding.viewList.post(androidx.constraintlayout.motion.widget.a_2(21, this, list))
                }
            }
            else -> (activity as VideoMultiListActivity).run {
                for (item in (adapter!!.items as List<MediaInfo>)) {
                    item.isSelect = false
                }
                // On this screen every keystroke also resets the count label, clears
                // searchResults, sets filterType to -1 and hides the bottom bar.
                binding.tvNumber.text = "0个"
                searchResults.clear()
                filterType = -1
                binding.llBottom.visibility = View.GONE
                val isEmpty = s.toString().isEmpty()
                val displayList = selectedList
                if (isEmpty) {
                    adapter!!.submitList(displayList)
                    adapter!!.notifyDataSetChanged()
                } else {
                    val list = arrayListOf<MediaInfo>()
                    (displayList as ArrayList<MediaInfo>).forEach {
                        if (it.displayName.contains(s.toString())) {
                            list.add(it)
                        }
                    }
                    binding.viewList.post(androidx.constraintlayout.motion.widget.a_2(22, this, list))
                }
            }
        }
    }
}
