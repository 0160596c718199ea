/*
 * Reacts to taps on the multi-list adapter's items and keeps the adapter's isSelect flags, the
 * activity's searchResults, the tvNumber count and the bottom bar visibility in step. In editing
 * mode, items toggle freely up to a cap of ten. Otherwise a single selection is tracked through
 * filterType. The activity's adapter must be set before any click arrives.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.widget.Toast
import common.ToastHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.R
import com.talritor.noisereduction.databinding.ActivityVideoListBinding
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity
import com.talritor.noisereduction.ui.activity.video.VideoShowActivity

class VideoItemClickListener(
    private val activity: VideoMultiListActivity,
    private val index: Int
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // index 0 handles item selection, any other index the play button
        when (index) {
            0 -> {
                val list = this.activity.adapter!!.items
                val isEditing = this.activity.isEditing
                val searchResults = this.activity.searchResults
                if (isEditing) {
                    // Only adding is blocked: with ten items held, tapping an unselected item
                    // shows the toast and returns, while tapping a selected one still deselects
                    // it.
                    if (searchResults.size >= 10 && !list[position].isSelect) {
                        // A single shared toast is reused: its text is replaced when it exists,
                        // otherwise a new one is made and stored.
                        ToastHolder.toast?.setText("最多选择10个视频！") ?: run {
                            Toast.makeText(this.activity, "最多选择10个视频！", Toast.LENGTH_LONG).also { ToastHolder.toast = it }
                        }
                        val toast = ToastHolder.toast!!
                        // This lifts the toast 64 dp above the bottom. For example, density 2.0
                        // gives 2.0*64+0.5 = 128.5, truncated to 128 px.
                        toast.setGravity(Gravity.BOTTOM, 0, (this.activity.resources.displayMetrics.density * 64.0f + 0.5f).toInt())
                        ToastHolder.toast!!.show()
                        return
                    }
                    // The flag is flipped and redrawn first, then the new flag decides whether to
                    // add or remove, so searchResults mirrors the adapter.
                    list!![position].isSelect = !list!![position].isSelect
                    this.activity.adapter!!.notifyItemChanged(position)
                    if (list!![position].isSelect) {
                        searchResults.add(list!![position])
                    } else {
                        searchResults.remove(list!![position])
                    }
                    (this.activity.binding as ActivityVideoListBinding).tvNumber.text = "${searchResults?.size}个"
                } else if (this.activity.filterType != position) {
                    // When filterType is -1 there is no previous item, so nothing is cleared
                    // before the new one is marked.
                    if (this.activity.filterType != -1) {
                        list!![this.activity.filterType].isSelect = false
                        this.activity.adapter!!.notifyItemChanged(this.activity.filterType)
                        searchResults.remove(list!![this.activity.filterType])
                    }
                    this.activity.filterType = position
                    list!![position].isSelect = true
                    this.activity.adapter!!.notifyItemChanged(this.activity.filterType)
                    searchResults.add(list!![this.activity.filterType])
                    (this.activity.binding as ActivityVideoListBinding).tvNumber.text = "${searchResults?.size}个"
                }
                // The bar shows whenever at least one item is held, so deselecting the last one in
                // editing mode hides it.
                if ((searchResults?.size ?: 0) > 0) {
                    (this.activity.binding as ActivityVideoListBinding).llBottom.visibility = View.VISIBLE
                } else {
                    (this.activity.binding as ActivityVideoListBinding).llBottom.visibility = View.GONE
                }
            }
            else -> {
                val items = this.activity.adapter!!.items
                // Only the play icon launches playback; taps on other views of the item do nothing
                // in this mode.
                if (view.id == R.id.iv_play) {
                    VideoShowActivity.launcher.startActivity(this.activity, items[position].path, "1")
                }
            }
        }
    }

    /**
     * Forwards to onItemClick so an instance can be passed anywhere a plain function of this shape
     * is expected.
     */
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemClick(adapter, view, position)
    }
}
