/*
 * Shows the device's videos in a three-column grid, with search, sorting and a close signal.
 * initView reads the search keyword from the "INTENT_KER" extra and creates the adapter. initData
 * then starts a scan in a coroutine and listens on the CLOSE_VIDEO_LIST channel. The sort dialog
 * calls onSortChanged, which reorders the shared list in place, hands it back to the adapter and
 * redraws. scanVideoList supplies the videos found by MediaScanner under external storage.
 */
package com.talritor.noisereduction.ui.activity.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.audio.listeners.AudioSearchTextWatcher
import app.audio.listeners.HideKeyboardListener
import app.dialog.click.SortChangeListener
import app.share2.LiveDataBus
import app.ui.MediaSortComparator
import app.ui.VideoListClickListener
import app.ui.VideoListScanStarter
import android.os.Environment
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.view.SortDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.audioeditor.ui.common.DispatchObserver
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.bean.LocalVideoBean
import com.talritor.noisereduction.databinding.ActivityVideoListBinding
import com.talritor.noisereduction.ui.adapter.VideoAdapter
import com.talritor.noisereduction.view.LoadingDialog
import kotlinx.coroutines.launch
import app.ui.click.IndexedClickListener

class VideoListActivity : BaseActivityKt<ActivityVideoListBinding>(), SortChangeListener {
    companion object {
        @JvmStatic
        fun startActivity(context: Context, key: String) {
            // The key is read back from the "INTENT_KER" extra
            context.startActivity(
                Intent(context, VideoListActivity::class.java).putExtra("INTENT_KER", key)
            )
        }
    }

    /**
     * Created in initView. onSortChanged dereferences it with !!, so a sort must not arrive before
     * initView has run.
     */
    @JvmField var adapter: VideoAdapter? = null
    /**
     * The videos shown in the grid. onSortChanged sorts this list in place.
     */
    @JvmField val list = ArrayList<MediaInfo>()
    @JvmField val sortDialog = lazy { SortDialog(this, this) }
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Filled from the INTENT_KER extra in initView.
     */
    @JvmField var searchKeyword = ""


    /**
     * Each mode picks a comparator code and usually a display mode. Mode 1 uses comparator 3 and
     * display mode 1. Mode 6 uses comparator 2 and the same display mode as mode 2. Modes 5, 7 and
     * 8 keep the adapter's current display mode. Any other value leaves the list and the adapter
     * unchanged.
     */
    override fun onSortChanged(sortMode: Int) {
        when (sortMode) {
            1 -> {
                list.sortWith(MediaSortComparator(3))
                adapter!!.displayMode = 1
                // The list is sorted in place and the same instance is handed back, and
                // notifyDataSetChanged then redraws every cell.
                adapter!!.submitList(list)
                adapter!!.notifyDataSetChanged()
                return
            }

            2 -> {
                list.sortWith(MediaSortComparator(1))
                adapter!!.displayMode = 2
                adapter!!.submitList(list)
                adapter!!.notifyDataSetChanged()
                return
            }

            3 -> {
                list.sortWith(MediaSortComparator(6))
                adapter!!.displayMode = 3
                adapter!!.submitList(list)
                adapter!!.notifyDataSetChanged()
                return
            }

            4 -> {
                list.sortWith(MediaSortComparator(0))
                adapter!!.displayMode = 4
                adapter!!.submitList(list)
                adapter!!.notifyDataSetChanged()
                return
            }

            // There is no return here, but when runs only one branch, so the result is the same as
            // in the branches that do return.
            5 -> {
                list.sortWith(MediaSortComparator(7))
                adapter!!.submitList(list)
                adapter!!.notifyDataSetChanged()
            }

            6 -> {
                list.sortWith(MediaSortComparator(2))
                adapter!!.displayMode = 2
                adapter!!.submitList(list)
                adapter!!.notifyDataSetChanged()
                return
            }

            7 -> {
                list.sortWith(MediaSortComparator(5))
                adapter!!.submitList(list)
                adapter!!.notifyDataSetChanged()
                return
            }

            8 -> {
                list.sortWith(MediaSortComparator(4))
                adapter!!.submitList(list)
                adapter!!.notifyDataSetChanged()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        decorView.systemUiVisibility = 1280
        // A status bar color of 0 makes the bar transparent.
        window.statusBarColor = 0
        window.decorView.systemUiVisibility = 9216
    }

    /**
     * All buttons share the VideoListClickListener class, and each gets its own integer.
     */
    override fun initListener() {
        binding.btnSearch.setOnClickListener(VideoListClickListener(this, 1))
        binding.btnClose.setOnClickListener(VideoListClickListener(this, 2))
        binding.btnReturn.setOnClickListener(VideoListClickListener(this, 3))
        binding.etSearch.addTextChangedListener(AudioSearchTextWatcher(this, 2))
        binding.etSearch.setOnEditorActionListener(HideKeyboardListener(this, 1))
        binding.btnFile.setOnClickListener(VideoListClickListener(this, 4))

    }

    override fun initData() {
        // The scan runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            VideoListScanStarter(this@VideoListActivity).start()
        }
        // This activity is the lifecycle owner, so the observer is removed when the activity is
        // destroyed.
        LiveDataBus.getChannel("CLOSE_VIDEO_LIST").observe(this, DispatchObserver(this, 8))
    }



    override fun initView() {
        // If the extra is missing, toString gives the text "null", not an empty string.
        searchKeyword = intent.getStringExtra("INTENT_KER").toString()
        val layoutManager = GridLayoutManager(this, 3)
        binding.viewList.layoutManager = layoutManager
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = VideoAdapter(this)
        binding.viewList.adapter = adapter
        adapter!!.setOnItemClickListener(IndexedClickListener(this, 2))
        binding.sortImgLay.setOnClickListener(VideoListClickListener(this, 0))
        adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // An empty-state layout is registered here, but it is switched off on the next line. It
        // shows only if isEmptyViewEnable is set to true.
        adapter!!.setEmptyViewLayout(this, R.layout.empty)
        adapter!!.isEmptyViewEnable = false
        binding.llBottom.visibility = View.GONE
    }

    /** The device's videos, from the media database. */
    fun scanVideoList(): List<MediaInfo> =
        media.MediaScanner.loadVideo(this, Environment.getExternalStorageDirectory().path)
}
