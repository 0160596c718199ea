/*
 * Shows the device's videos in a three-column grid where items can be picked, searched and
 * re-sorted. initUi builds the adapter and starts the scan through VideoMultiListScanStarter in
 * lifecycleScope. initListener then gives each view its own listener object, each built with the
 * activity itself and an integer code. The @JvmField fields (selectedList, searchResults, keyword,
 * isEditing, filterType) are public plain fields that such code can read and write, and so form
 * the state shared with those classes. Sort choices come back through onSortChanged, and two
 * LiveDataBus channels observed in initView also reach the activity.
 */
package com.talritor.noisereduction.ui.activity.video

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.databinding.ActivityVideoListBinding
import com.talritor.noisereduction.ui.adapter.VideoMultiAdapter
import android.os.Environment
import com.talritor.noisereduction.view.SortDialog
import app.audio.listeners.AudioSearchTextWatcher
import app.audio.listeners.HideKeyboardListener
import app.ui.MediaSortComparator
import app.ui.VideoItemClickListener
import app.ui.VideoMultiListClickListener
import app.ui.VideoMultiListFinishObserver
import app.ui.VideoMultiListLauncher
import app.ui.VideoMultiListScanStarter
import app.share2.LiveDataBus
import app.dialog.click.ConfirmCallback
import app.dialog.click.SortChangeListener
import kotlinx.coroutines.launch

class VideoMultiListActivity:BaseActivityKt<ActivityVideoListBinding>(), ConfirmCallback,
    SortChangeListener {
    /**
     * Assigned in initUi; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: VideoMultiAdapter
    @JvmField var isEditing = false
    /**
     * onSortChanged sorts this list in place and resubmits it to the adapter; being a val, the
     * list object itself never changes, only its contents.
     */
    @JvmField val selectedList = ArrayList<MediaInfo>()
    /**
     * Lazy, so the SortDialog is built on the first read of its value and that one instance is
     * reused afterwards; the activity is passed as both constructor arguments.
     */
    @JvmField val dataSource = lazy { SortDialog(this, this) }
    /**
     * Filled in initUi from the INTENT_KER extra. getStringExtra yields null when the extra is
     * absent, and calling toString on null gives the text "null", so the field is never null but
     * may hold that word.
     */
    @JvmField var keyword:String=""
    @JvmField val searchResults = ArrayList<MediaInfo>()

    /**
     * Starts at -1; nothing in this class changes it.
     */
    @JvmField var filterType: Int = -1
    /**
     * A listener class can be reused for several views, with only its integer code telling them
     * apart. The item-child listener registered here calls adapter, which is lateinit, so initUi
     * must already have run or this throws.
     */
    override fun initListener() {
        //搜索
        binding.btnSearch.setOnClickListener(VideoMultiListClickListener(this, 0))
        binding.btnClose.setOnClickListener(VideoMultiListClickListener(this, 1))
        //返回
        binding.btnReturn.setOnClickListener(VideoMultiListClickListener(this, 2))

        //输入搜索关键字 监听
        binding.etSearch.addTextChangedListener(AudioSearchTextWatcher(this, 3))

        // The editor-action listener also uses code 2, like the return button, but it is a
        // different class, so the two codes are unrelated.
        binding.etSearch.setOnEditorActionListener(HideKeyboardListener(this, 2))

        binding.llCheck.setOnClickListener(VideoMultiListClickListener(this, 3))

        //子 item子类 控件 点击事件
        adapter.addOnItemChildClickListener(R.id.iv_play,VideoItemClickListener(this,1))

        binding.llNumber.setOnClickListener(VideoMultiListClickListener(this, 4))

        binding.tvNext.setOnClickListener(VideoMultiListClickListener(this, 5))
        binding.btnFile.setOnClickListener(VideoMultiListClickListener(this, 6))

    }

    /**
     * Both subscriptions pass the activity as owner. Codes 0 and 1 of VideoMultiListFinishObserver
     * tell the CLOSE_VIDEO_LIST and REFRESH_VIDEO_CONVER channels apart.
     */
    override fun initView() {
        // 注册监听关闭事件
        LiveDataBus.get("CLOSE_VIDEO_LIST")
            .observe(this, VideoMultiListFinishObserver(this, 0))

        LiveDataBus.get("REFRESH_VIDEO_CONVER")
            .observe(this, VideoMultiListFinishObserver(this, 1))

    }

    companion object {
        /**
         * One launcher instance is shared by every caller; startActivity only forwards the context
         * and keyword to it.
         */
        @JvmField val launcher = VideoMultiListLauncher()
        @JvmStatic
        fun startActivity(context: Context, ker: String) {
            launcher.startActivity(context, ker)
        }
    }
    /**
     * The order matters here: the keyword is read first, then the grid and adapter are set up, and
     * only then is the scan launched, because the scan fills an adapter that must already exist.
     */
    override fun initUi() {
        // 接收传来的关键字
        keyword=intent.getStringExtra("INTENT_KER").toString()

        // Three columns per row.
        val layoutManager = GridLayoutManager(this,3)
        // Change animations are turned off below, so item updates and notifyDataSetChanged redraw
        // without cross-fading. That cast throws ClassCastException if the list's animator is not
        // a SimpleItemAnimator.
        binding.viewList.layoutManager = layoutManager

        //取消局部刷新动画
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = VideoMultiAdapter(this)
        binding.viewList.adapter = adapter
        //点击事件
        adapter.setOnItemClickListener(VideoItemClickListener(this,0))
        binding.sortImgLay.setOnClickListener(
            VideoMultiListClickListener(
                this,
                7
            )
        )
        //加载动画底部出现
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        //设置空布局
        adapter.setEmptyViewLayout(this, R.layout.empty)
        // The empty layout is registered but kept hidden, so it does not show while the list is
        // still empty before the scan.
        adapter.isEmptyViewEnable = false
        // The scan fills the adapter, so it starts once the adapter exists. The coroutine belongs to
        // lifecycleScope and is cancelled once the activity is destroyed.
        lifecycleScope.launch {
            VideoMultiListScanStarter(this@VideoMultiListActivity).start()
        }
    }
    /**
     * Each code from 1 to 8 runs the same steps with different values: clear select on every item
     * the adapter currently holds, reset the counter to 0个, sort selectedList with a
     * MediaSortComparator code, then submit it with a full refresh. Codes 1–4 and 6 also set
     * displayMode, with 6 reusing mode 2, while 5, 7 and 8 keep the previous mode. For example, 3
     * sorts with comparator code 9 and sets mode 3. Any other value does nothing.
     */
    override fun onSortChanged(sortLength: Int) {
        when (sortLength) {
            1 -> {
                // Flags are cleared on adapter.items before the new list is submitted, so the
                // objects cleared are the ones shown until now, which need not be the contents of
                // selectedList.
                adapter.items.forEach {        //遍历集合
                    it.select = false
                }
                binding.tvNumber.text = 0.toString() + "个"

                // sortWith reorders selectedList itself, so the new order stays for any later
                // reader of the field.
                selectedList.sortWith(MediaSortComparator(13))
                adapter.displayMode=1
                adapter.submitList(selectedList)
                // The full refresh redraws every row, so the cleared selection flags and the new
                // displayMode show up even on rows whose item did not move.
                adapter.notifyDataSetChanged()
            }

            2 -> {
                adapter.items.forEach {        //遍历集合
                    it.select = false
                }
                binding.tvNumber.text = 0.toString() + "个"

                selectedList.sortWith(MediaSortComparator(12))
                adapter.displayMode=2
                adapter.submitList(selectedList)
                adapter.notifyDataSetChanged()
            }
            3 -> {
                adapter.items.forEach {        //遍历集合
                    it.select = false
                }
                binding.tvNumber.text = 0.toString() + "个"

                selectedList.sortWith(MediaSortComparator(9))
                adapter.displayMode=3
                adapter.submitList(selectedList)
                adapter.notifyDataSetChanged()
            }
            4 -> {
                adapter.items.forEach {        //遍历集合
                    it.select = false
                }
                binding.tvNumber.text = 0.toString() + "个"

                selectedList.sortWith(MediaSortComparator(10))
                adapter.displayMode=4
                adapter.submitList(selectedList)
                adapter.notifyDataSetChanged()
            }
            5 -> {
                adapter.items.forEach {        //遍历集合
                    it.select = false
                }
                binding.tvNumber.text = 0.toString() + "个"

                selectedList.sortWith(MediaSortComparator(11))
                // No displayMode change here: the adapter keeps the mode set by the previous sort.
                adapter.submitList(selectedList)
                adapter.notifyDataSetChanged()
            }
            6 -> {
                adapter.items.forEach {        //遍历集合
                    it.select = false
                }
                binding.tvNumber.text = 0.toString() + "个"

                selectedList.sortWith(MediaSortComparator(14))
                adapter.displayMode=2
                adapter.submitList(selectedList)
                adapter.notifyDataSetChanged()
            }

            7 -> {
                adapter.items.forEach {        //遍历集合
                    it.select = false
                }
                binding.tvNumber.text = 0.toString() + "个"

                selectedList.sortWith(MediaSortComparator(8))
                adapter.submitList(selectedList)
                adapter.notifyDataSetChanged()
            }
            8 -> {
                adapter.items.forEach {        //遍历集合
                    it.select = false
                }
                binding.tvNumber.text = 0.toString() + "个"

                selectedList.sortWith(MediaSortComparator(15))
                adapter.submitList(selectedList)
                adapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * Empty, so cancelling a ConfirmCallback dialog has no effect on this screen.
     */
    override fun onCancel() {

    }

    /**
     * Empty as well, so confirming does nothing here.
     */
    override fun onConfirm() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏透明，并支持全屏布局
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // A transparent status bar lets the full-screen layout show through beneath it. The later
        // systemUiVisibility assignment replaces the flags instead of adding to them, so the final
        // flags are full-screen layout plus dark status-bar icons.
        window.statusBarColor = Color.TRANSPARENT

        // 深色字体
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }


    /** The device's videos, from the media database. */
    fun scanVideoList(): List<MediaInfo> =
        media.MediaScanner.loadVideo(this, Environment.getExternalStorageDirectory().path)
}
