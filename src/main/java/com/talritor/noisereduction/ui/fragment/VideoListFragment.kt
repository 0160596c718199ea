/*
 * Shows the user's video works as a vertical list that the user can sort, rename, delete, share or
 * play, and in which several files can be selected for deletion in an edit mode. The fragment is
 * the callback target of its own dialogs: sort choices arrive in onSortChanged, rename text
 * arrives in onRename, and the file actions land in onShare (delete), onMove (share) and onSaveAs
 * (play). Every change sorts or edits videoItems in place, then resubmits that same list to the
 * adapter and forces a full redraw. Loads run through LoadVideoCoroutine and are started at view
 * creation and by two LiveDataBus channels; rename and delete post REFRESH_VIDEO_LIST to trigger a
 * reload.
 */
package com.talritor.noisereduction.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseBindingFragment
import com.talritor.noisereduction.databinding.DialogEdithomeBinding
import com.talritor.noisereduction.databinding.DialogLoadBinding
import com.talritor.noisereduction.databinding.FragmentFolderListBinding
import com.talritor.noisereduction.ui.activity.video.VideoShowActivity
import com.talritor.noisereduction.ui.adapter.WorkVideoAdapter
import com.talritor.noisereduction.view.EditHomeDialog
import com.talritor.noisereduction.view.HintDialog
import com.talritor.noisereduction.view.LoadingDialog
import com.talritor.noisereduction.view.OtherConfimDialog
import app.share2.LiveDataBus
import app.share2.MediaScanner
import app.share2.PreferenceStore
import app.ui.MediaSortComparator
import listeners.VideoSortComparator
import app.dialog.click.ConfirmCallback
import app.dialog.click.FileActionListener
import app.dialog.click.SortChangeListener
import app.callbacks.OnFinishListener
import app.dispatch.DeleteConfirmListener
import app.ui.click.IndexedClickListener
import app.ui.listeners.LoadVideoCoroutine
import app.ui.listeners.VideoFragmentHolder
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.view.ConfirmDialog
import com.talritor.noisereduction.view.SortDialog
import util.FileUtils
import util.EventLogger
import kotlinx.coroutines.launch
import java.io.File

/**
 * 视频作品列表页
 */
class VideoListFragment : BaseBindingFragment<FragmentFolderListBinding>(), ConfirmCallback, SortChangeListener, FileActionListener {

    companion object {
        const val DEFAULT_SORT_MODE = 0
    }

    /**
     * Cleared together with isLoaded when the user leaves edit mode.
     */
    @JvmField var isSelectMode = false
    // 视频列表数据
    @JvmField val videoItems = ArrayList<MediaInfo>()
    /**
     * Created on first use and reused for every later load, so repeated refreshes show one dialog
     * rather than stacking new ones.
     */
    var loadingDialog: LoadingDialog? = null
    @JvmField var adapter: WorkVideoAdapter? = null
    /**
     * True while edit mode is on: the edit button tests it to choose between entering and leaving
     * that mode.
     */
    @JvmField var isLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("VideoListFragment", "onViewCreated")
        Log.i("==", "获取数据11111")
        // The adapter is only created when the fragment is attached to an activity; every later
        // adapter!! call relies on that.
        adapter = activity?.let { WorkVideoAdapter(it) }
        // The first load starts only when this preference check passes; otherwise the list stays
        // empty until a LiveDataBus refresh arrives.
        if (PreferenceStore.instance!!.a("TAG_PERMISSION")) {
            Log.i("==", "获取数据22222")
            if (loadingDialog == null) {
                loadingDialog= LoadingDialog(requireActivity())
            }
            (loadingDialog?.binding as DialogLoadBinding?)?.viewMsg?.setText("加载中...")
            // Showing only when the dialog is not already visible avoids calling show twice on one
            // instance.
            if (!loadingDialog?.isShowing!!) {
                loadingDialog?.show()
            }
            loadVideos()
        }
        binding.viewList.layoutManager =
            LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.viewList.adapter = adapter
        // 每个 item 的点击事件
        adapter!!.setOnItemClickListener(IndexedClickListener(this, 4))
        // 编辑点击事件: as the audio list's, isLoaded standing for its deleteMode
        binding.videoEdit.setOnClickListener {
            // Leaving edit mode: every item's select flag is reset so that no stale selection
            // remains the next time edit mode is entered. The delete and select-all controls are
            // hidden and the sort bar is shown again.
            if (isLoaded) {
                adapter!!.items.clear()
                adapter!!.editMode = false
                adapter!!.allSelected = false
                videoItems.forEach { it.select = false }
                adapter!!.notifyDataSetChanged()
                isLoaded = false
                isSelectMode = false
                binding.deletleLayout.visibility = View.GONE
                binding.allEdit.visibility = View.GONE
                binding.sortAllLay.visibility = View.VISIBLE
                binding.editText.visibility = View.GONE
                binding.ivEdt.visibility = View.VISIBLE
            } else if (videoItems.size > 0) {
                adapter!!.items.clear()
                adapter!!.editMode = true
                adapter!!.notifyDataSetChanged()
                isLoaded = true
                binding.deletleLayout.visibility = View.VISIBLE
                binding.editText.setTextColor(requireContext().getColor(R.color.color_EB9327))
                binding.allEdit.visibility = View.VISIBLE
                binding.sortAllLay.visibility = View.GONE
                binding.editText.text = "取消"
                binding.editText.visibility = View.VISIBLE
                binding.ivEdt.visibility = View.GONE
            } else {
                Toast.makeText(requireActivity(), "当前没有可编辑文件！", Toast.LENGTH_LONG).show()
            }
        }
        // 全选点击事件
        binding.allEdit.setOnClickListener {
            // Flips the select-all state and copies it onto every item, so a second tap deselects
            // everything.
            adapter!!.allSelected = !adapter!!.allSelected
            videoItems.forEach { it.select = adapter!!.allSelected }
            adapter!!.notifyDataSetChanged()
        }
        adapter!!.editListener = VideoFragmentHolder(this)
        adapter!!.selectListener = VideoFragmentHolder(this)
        binding.deletleLayout.setOnClickListener {
            // The confirm dialog forwards to DeleteConfirmListener with this fragment and the
            // index 4.
            ConfirmDialog(requireActivity(), DeleteConfirmListener(this, 4)).fillAndShow("提示", "是否确定删除所选文件？", "确定")
        }
        // 设置item入场动画
        adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        // The empty layout is shown whenever the adapter has no items, which includes the time
        // before the first load finishes.
        adapter!!.setEmptyViewLayout(requireActivity(), R.layout.empty)
        adapter!!.isEmptyViewEnable = true
        // 排序方式
        binding.sortLay.setOnClickListener {
            sortDialog.show()
        }
        // Liveevent
        LiveDataBus.channel("REFRESH_VIDEO_CONVER").observe(this, Observer<Any> {
            (loadingDialog?.binding as DialogLoadBinding?)?.viewMsg?.setText("加载中...")
            // Unlike REFRESH_VIDEO_LIST, this path keeps the current videoItems and shows the
            // loading dialog while the load runs.
            if (loadingDialog?.isShowing == false) loadingDialog?.show()
            loadVideos()
        })

        LiveDataBus.channel("REFRESH_VIDEO_LIST").observe(this, Observer<Any> {
            // videoItems is emptied before the reload, so the coroutine starts from an empty list.
            videoItems.clear()
            loadVideos()
            // launch returns without waiting for the load, so the dialog is dismissed as soon as
            // the coroutine has been started.
            loadingDialog?.dismiss()
        })
    }

    fun loadVideos() {
        // The load is tied to lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch { LoadVideoCoroutine(this@VideoListFragment)() }
    }

    /**
     *  重命名 Dialog 弹窗
     */
    val renameDialog by lazy { EditHomeDialog(requireActivity(), this) }
    /**
     *  提示 Dialog 弹窗
     */
    val hintDialog by lazy { HintDialog(requireActivity()) }
    /**
     *  排序 Dialog 弹窗: one per list, so a row's second tap reverses its order
     */
    val sortDialog by lazy { SortDialog(requireContext(), this) }
    /**
     *  删除提示 Dialog 弹窗
     */
    val deleteDialog by lazy { OtherConfimDialog(requireActivity(), this) }
    /**
     *  确定弹窗
     */
    val confirmDialog by lazy { OtherConfimDialog(requireActivity(), this) }

    // 当前操作的文件路径
    var currentPath = ""
    /**
     * Both buttons only close confirmDialog and perform no other action.
     */
    override fun onConfirm() {
        confirmDialog.dismiss()
    }

    override fun onCancel() {
        confirmDialog.dismiss()
    }

    /**
     *  根据日期排序
     */
    fun sortByDate() {
        // The list is sorted in place and the same instance is resubmitted; the full notify then
        // redraws every row in the new order.
        videoItems.sortWith(MediaSortComparator(25))
        adapter!!.submitList(videoItems)
        adapter!!.notifyDataSetChanged()
    }

    /**
     *  根据排序条件重新排序
     */
    override fun onSortChanged(option: Int) {
        // Options 1–4 and 5–8 set the same four labels, but they pass different comparators: for
        // example, both 2 and 6 show 名称, yet 2 uses MediaSortComparator(27) and 6 uses
        // VideoSortComparator(2). Any other value leaves both the label and the list unchanged.
        when (option) {
            1 -> {
                binding.sortShow.apply { text = "日期" }
                sortByDate()
            }

            2 -> {
                binding.sortShow.apply { text = "名称" }
                videoItems.sortWith(MediaSortComparator(27))
                adapter!!.submitList(videoItems)
                adapter!!.notifyDataSetChanged()
            }

            3 -> {
                binding.sortShow.apply { text = "大小" }
                videoItems.sortWith(MediaSortComparator(28))
                adapter!!.submitList(videoItems)
                adapter!!.notifyDataSetChanged()
            }

            4 -> {
                binding.sortShow.apply { text = "时长" }
                videoItems.sortWith(MediaSortComparator(26))
                adapter!!.submitList(videoItems)
                adapter!!.notifyDataSetChanged()
            }

            5 -> {
                binding.sortShow.apply { text = "日期" }
                videoItems.sortWith(MediaSortComparator(29))
                adapter!!.submitList(videoItems)
                adapter!!.notifyDataSetChanged()
            }

            6 -> {
                binding.sortShow.apply { text = "名称" }
                videoItems.sortWith(VideoSortComparator(2))
                adapter!!.submitList(videoItems)
                adapter!!.notifyDataSetChanged()
            }

            7 -> {
                binding.sortShow.apply { text = "大小" }
                videoItems.sortWith(VideoSortComparator(1))
                adapter!!.submitList(videoItems)
                adapter!!.notifyDataSetChanged()
            }

            8 -> {
                binding.sortShow.apply { text = "时长" }
                videoItems.sortWith(VideoSortComparator(0))
                adapter!!.submitList(videoItems)
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     *  重命名
     */
    override fun onRename(fileName: String) {
        // Any exception in the steps below skips the rest, including the path update and the list
        // refresh, and shows the failure hint instead.
        try {
            // If getExtension returns "mp4" for currentPath, name becomes ".mp4"; the user's
            // fileName is then combined with it, so the new file keeps the old extension.
            val name = "." + FileUtils.getExtension(currentPath) // 保留扩展名
            // 使用 FileUtils.createFile 创建新的文件路径
            val newFilePath = EventLogger.resolvePath(requireActivity(), FileUtils.createFile(requireActivity(), name, fileName)).toString()
            // 重命名文件
            FileUtils.copyFile(currentPath, newFilePath)
            // The old file is deleted only after the copy has returned. If the copy throws, the
            // original stays in place and the catch block reports failure.
            FileUtils.deleteFile(currentPath)
            // The media store is notified about the old path, which no longer exists; the new path
            // is handled by the MediaScanner call below.
            FileUtils.notifyMediaStore(requireActivity(), currentPath)
            // 更新当前路径
            currentPath = newFilePath
            // 刷新媒体扫描
            MediaScanner(activity, newFilePath, object : OnFinishListener {
                override fun onFinish() {
                    Log.e("深度", "扫描完成 : $newFilePath")
                }
            })
            // 显示提示
            hintDialog.show("重命名成功！") // 重命名成功！
            // The refresh observer clears videoItems and reloads it, so the renamed entry appears
            // under its new name.
            LiveDataBus.channel("REFRESH_VIDEO_LIST").postValue("REFRESH_VIDEO_LIST")
            (renameDialog.binding as DialogEdithomeBinding).editFileName.setText("".toCharArray(), 0, 0)
            // The name field is cleared before the dialog closes, so the next rename starts with
            // an empty input.
            renameDialog.dismiss()
        } catch(e: Exception) {
            // 重命名失败
            hintDialog.show("重命名失败！请重新命名")
        }
    }

    /**
     *   删除
     */
    override fun onShare(path: String) {
        // The file is deleted from disk and the media store is notified before the list is
        // updated.
        FileUtils.deleteFile(path)
        FileUtils.notifyMediaStore(requireContext(), path)
        // 通知刷新
        LiveDataBus.channel("REFRESH_VIDEO_LIST").postValue("REFRESH_VIDEO_LIST")
        // The entry removed is the one whose file was deleted.
        videoItems.removeAll { it.path == path }
        // Resubmitting after removeAll makes the row disappear at once, without waiting for the
        // reload that was posted above.
        adapter!!.submitList(videoItems)
        adapter!!.notifyDataSetChanged()
    }

    /**
     *  便捷分享
     */
    override fun onMove(path: String) {
        // The file is wrapped in a content URI from the app's FileProvider, so the receiving app
        // gets a URI instead of a raw file path.
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(
            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                requireContext(), "com.talritor.noisereduction.fileprovider", File(path)
            )
        )
        // The wildcard type lets any share target accept the file, whatever its format.
        intent.type = "*/*" // 可以根据需要设置更具体的类型
        startActivity(Intent.createChooser(intent, "分享到"))
    }

    /**
     *  唤起播放
     */
    override fun onSaveAs(path: String) {
        // Opens VideoShowActivity with the file path passed under the key INTENT_KER.
        Intent().apply {
            setClass(requireActivity(), VideoShowActivity::class.java)
            putExtra("INTENT_KER", path)
            requireActivity().startActivity(this)
        }
    }

}
