/*
 * Routes one three-argument callback to several screens, chosen by the kind fixed at construction,
 * with target as the object acted on. invoke unpacks untyped arguments. Kind 0 reads them as a
 * grid layout, a span lookup and a position, and returns a span size. Every other kind reads them
 * as an adapter, a view and a position, and hands them to handleItemClick. That method casts
 * target to the type its kind expects, then either updates a selection or starts an activity. A
 * target that does not match its kind fails with ClassCastException.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.functions.ItemClickCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.talritor.noisereduction.R
import com.talritor.noisereduction.bean.FormatBean
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.ui.activity.PayVipActivity
import com.talritor.noisereduction.ui.activity.audio.AudioListMultipleActivity
import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity
import com.talritor.noisereduction.ui.activity.audio.AudioShowActivity
import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity
import com.talritor.noisereduction.ui.activity.video.VideoCutTimeActivity
import com.talritor.noisereduction.ui.activity.video.VideoExtractAudioActivity
import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity
import com.talritor.noisereduction.ui.activity.video.VideoListActivity
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity
import com.talritor.noisereduction.ui.activity.video.VideoNoiseReductionActivity
import com.talritor.noisereduction.ui.activity.video.VideoShowActivity
import com.talritor.noisereduction.ui.activity.video.VideoStepActivity
import com.talritor.noisereduction.ui.fragment.MediaListFragment
import com.talritor.noisereduction.ui.fragment.VideoListFragment
import com.talritor.noisereduction.view.BottomPopup
import com.talritor.noisereduction.view.ConfirmDialog
import com.talritor.noisereduction.view.ResoutionDialog
import com.umeng.analytics.MobclickAgent
import app.listeners.ActivityCallbacks
import app.share2.PreferenceStore
import app.ui.AudioExtractRunner
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Shared callback: kind 0 computes grid span sizes, every other kind handles an item click on [target].
 */
class IndexedClickListener<T>(
    val target: Any,
    val kind: Int
) : Lambda<Any?>(3), ItemClickCallback<T> {
    /**
     * Arity 3 given to Lambda matches these parameters; the position arrives boxed and is read
     * through Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val manager = p1 as GridLayoutManager
                val lookup = p2 as GridLayoutManager.SpanSizeLookup
                val position = (p3 as Number).toInt()
                val adapter = target as MultiItemTypeAdapter<*>
                val itemViewType = adapter.getItemViewType(position)
                // The item spans the whole row (manager.spanCount) when the adapter's k or l has a
                // non-null entry for the position's view type; otherwise the passed lookup
                // decides. For example, with spanCount 3, a view type found in l gives 3.
                when {
                    adapter.k.get(itemViewType) != null -> manager.spanCount
                    adapter.l.get(itemViewType) != null -> manager.spanCount
                    else -> lookup.getSpanSize(position)
                }
            }

            else -> {
                handleItemClick(p1 as BaseQuickAdapter<*, *>, p2 as View, (p3 as Number).toInt())
            }
        }
    }

    /**
     * Each branch ends with return@let, so only one runs. Any kind outside 1–5 falls to the last
     * branch and casts target to ResoutionDialog; this includes 0 when this method is called
     * directly.
     */
    fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = let {
        if (kind == 1) {
            val activity = target as PayVipActivity
            activity.selectedIndex = position
            // Every price entry is rewritten, so only the tapped index stays selected; tapping 1
            // of 3 leaves 0 and 2 unselected before the full redraw.
            for ((index, item) in activity.priceList.withIndex()) {
                activity.priceList[index].setSelect(position == index)
            }
            activity.priceAdapter?.notifyDataSetChanged()
            return@let
        }

        if (kind == 2) {
            // The list sits in an ObjectRef so AudioExtractRunner can be handed the same reference
            // along with the position.
            val listRef = Ref.ObjectRef<List<MediaInfo>>()
            val activity = target as VideoListActivity
            listRef.element = activity.adapter!!.items
            // searchKeyword picks the destination, and each case passes the tapped item's path; a
            // keyword matching no case does nothing.
            when (activity.searchKeyword) {
                "VIDEO_TAG_CUTTIME" -> {
                    VideoCutTimeActivity.startActivity(
                        activity,
                        (listRef.element as List<MediaInfo>)[position].path
                    )
                }

                "AUDIO_TAG_NOISE_REDUCTION" -> {
                    AudioNoiseReductionActivity.helper.startActivity(
                        activity,
                        (listRef.element as List<MediaInfo>)[position].path
                    )
                }

                "VIDEO_TAG_ADDAUDIO" -> {
                    VideoAddAudioActivity.launcher
                        .startActivity(
                            activity,
                            (listRef.element as List<MediaInfo>)[position].path
                        )
                }

                "VIDEO_TAG_NOISEREDUCTIO" -> {
                    VideoNoiseReductionActivity.launcher
                        .startActivity(
                            activity,
                            (listRef.element as List<MediaInfo>)[position].path
                        )
                }

                "VIDEO_TAG_EXTRACTAUDIO" -> {
                    // This case and VIDEO_TAG_ZHUAN_AUDIO open the same activity and differ only
                    // in the tag written to PreferenceStore before launch.
                    PreferenceStore.putValue("VIDEO_TAG_EXTRACTAUDIO", "VIDEO_TAG_TYPE")
                    VideoExtractAudioActivity.startActivity(
                        activity,
                        (listRef.element as List<MediaInfo>)[position].path
                    )
                }

                "VIDEO_TAG_EXTRACT_ADD_AUDIO" -> {
                    // The extraction is handed to AudioExtractRunner through a confirmation dialog
                    // instead of being started here.
                    ConfirmDialog(activity, AudioExtractRunner(activity, listRef, position))
                        .fillAndShow("提示", "确定提取该视频音频？", "确定")
                }

                "VIDEO_TAG_ZHUAN_AUDIO" -> {
                    PreferenceStore.putValue("VIDEO_TAG_ZHUAN_AUDIO", "VIDEO_TAG_TYPE")
                    VideoExtractAudioActivity.startActivity(
                        activity,
                        (listRef.element as List<MediaInfo>)[position].path
                    )
                }

                "VIDEO_TAG_FORMAT" -> {
                    MobclickAgent.onEvent(activity, "EVENT_FORMAT_VIDEO", "EVENT_FORMAT_VIDEO")
                    VideoFormatActivity.launcher.startActivity(
                        activity,
                        (listRef.element as List<MediaInfo>)[position].path
                    )
                }

                "VIDEO_TAG_STEP" -> {
                    VideoStepActivity.launcher.startActivity(
                        activity,
                        (listRef.element as List<MediaInfo>)[position].path
                    )
                }
            }
            return@let
        } else if (kind == 4) {
            // Video items open VideoShowActivity with the path under INTENT_KER, launched from the
            // fragment's host activity.
            val intent = Intent()
            val fragment = target as VideoListFragment
            intent.setClass(fragment.requireActivity(), VideoShowActivity::class.java)
            intent.putExtra("INTENT_KER", fragment.videoItems[position].path)
            fragment.requireActivity().startActivity(intent)
            return@let
        } else if (kind == 3) {
            val fragment = target as MediaListFragment
            // Audio items pass both the path and the display name, read from audioList at the same
            // position.
            val intent = Intent(fragment.context, AudioShowActivity::class.java)
            intent.putExtra("INTENT_KER", fragment.audioList[position].path)
            intent.putExtra("INTENT_AUDIO_DISPLAYNAME", fragment.audioList[position].displayName)
            fragment.startActivity(intent)
            return@let
        } else if (kind == 5) {
            val popup = target as BottomPopup
            // callbacks.kind picks the owning screen: 0 means the audio multi-select activity,
            // anything else the video one.
            val callbacks = popup.callback as ActivityCallbacks
            // The media is read before the removeAt below, while position still indexes the list
            // as tapped.
            val media = popup.selectedList[position]
            if (callbacks.kind == 0) {
                val activity = callbacks.activity as AudioListMultipleActivity
                for (item in activity.audioAdapter!!.items) {
                    // Items are matched by path, so every adapter entry with that path is
                    // deselected.
                    if (item.path == media.path) {
                        item.setSelect(false)
                    }
                }
                activity.audioAdapter!!.notifyDataSetChanged()
                // The shown count is the list size minus the item being removed, so 3 selected
                // shows 2个. At zero or below, pendingPosition resets to -1.
                val count = activity.selectedMedia!!.size - 1
                activity.binding.tvNumber.text = "${count}个"
                if (count <= 0) {
                    activity.pendingPosition = -1
                }
            } else {
                val activity = callbacks.activity as VideoMultiListActivity
                for (item in activity.adapter!!.items) {
                    if (item.path == media.path) {
                        item.setSelect(false)
                    }
                }
                activity.adapter!!.notifyDataSetChanged()
                // Same count rule as the audio screen, with filterType reset to -1 when nothing
                // remains.
                val count = activity.searchResults!!.size - 1
                activity.binding.tvNumber.text = "${count}个"
                if (count <= 0) {
                    activity.filterType = -1
                }
            }
            // The entry is removed only after the activity is updated; the popup list is then
            // resubmitted, redrawn, and b() is called once it is empty.
            popup.selectedList.removeAt(position)
            popup.adapter!!.submitList(popup.selectedList)
            popup.adapter!!.notifyDataSetChanged()
            if (popup.selectedList.size == 0) {
                popup.b()
            }
            return@let
        } else {
            val resoutionDialog = target as ResoutionDialog
            // Choosing a preset marks its row, stores its FormatBean as selectedFormat and turns
            // custom editing off.
            resoutionDialog.adapter!!.setSelectedPosition(position)
            resoutionDialog.selectedFormat = resoutionDialog.resolutionList[position] as FormatBean
            resoutionDialog.editable = false
            // The custom width and height fields lose focusability in both modes, and both labels
            // return to item_bg with app_black text.
            val it = resoutionDialog.binding
            it.myselfSoultion.setBackgroundResource(R.drawable.item_bg)
            it.myText.setTextColor(ContextCompat.getColor(it.myText.context, R.color.app_black))
            it.editHigh.isFocusable = false
            it.editHigh.isFocusableInTouchMode = false
            it.editWidth.isFocusable = false
            it.editWidth.isFocusableInTouchMode = false
            it.resoutionText.setBackgroundResource(R.drawable.item_bg)
            it.resoutionText.setTextColor(ContextCompat.getColor(it.resoutionText.context, R.color.app_black))
            resoutionDialog.formatIndex = 2
        }
    }
}
