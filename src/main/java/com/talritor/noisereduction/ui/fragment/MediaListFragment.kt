/*
 * Shows the user's audio files in a list and carries out the sort and file actions that dialogs
 * report back through SortChangeListener and FileActionListener. onViewCreated must run first: it
 * creates audioAdapter, which the callbacks dereference with !!, wires the list and buttons, and
 * subscribes to two LiveDataBus keys. audioList is the single list that sorting and deletion
 * change in place before handing it back to the adapter. currentPath names the file a rename acts
 * on.
 */
package com.talritor.noisereduction.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseBindingFragment
import com.talritor.noisereduction.databinding.DialogEdithomeBinding
import com.talritor.noisereduction.databinding.FragmentFolderListBinding
import com.talritor.noisereduction.ui.activity.audio.AudioShowActivity
import com.talritor.noisereduction.ui.adapter.WorkAudioAdapter
import com.talritor.noisereduction.view.EditHomeDialog
import com.talritor.noisereduction.view.HintDialog
import app.ui.MediaSortComparator
import app.ui.listeners.DialogFactory
import app.ui.listeners.LoadMusicLauncherCoroutine
import app.ui.listeners.MediaListActionClickListener
import app.ui.listeners.MediaListHolder
import app.ui.listeners.MediaListLogObserver
import app.dialog.click.FileActionListener
import app.dialog.click.SortChangeListener
import app.share2.LiveDataBus
import app.share2.MediaScanner
import com.talritor.noisereduction.bean.MediaInfo
import app.share2.PreferenceStore
import app.task2.ScanCallback
import util.EventLogger
import util.FileUtils
import app.ui.click.IndexedClickListener
import kotlinx.coroutines.launch
import java.io.File

/**
 * 音频文件列表 Fragment，支持：
 * - 排序（日期/名称/大小/时长）
 * - 文件操作：分享、重命名、删除
 * - 打开音频页
 */
class MediaListFragment : BaseBindingFragment<FragmentFolderListBinding>(),
    SortChangeListener, FileActionListener {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * This is null until onViewCreated, and it stays null there if no activity is attached.
     */
    @JvmField var audioAdapter: WorkAudioAdapter? = null
    @JvmField var selectMode: Boolean = false
    @JvmField var deleteMode: Boolean = false
    /**
     * The dialogs are built by DialogFactory on first access only, with index 1 for hint, 0 for
     * edit and 2 for sort. Callers cast them to the concrete dialog type.
     */
    val hintDialog by lazy(DialogFactory(this, 1))
    @JvmField val audioList = ArrayList<MediaInfo>()
    /**
     * This must point at the file to rename before onRename runs. After a successful rename it is
     * replaced with the new path.
     */
    var currentPath: String = ""
    val editDialog by lazy(DialogFactory(this, 0))
    val sortDialog by lazy(DialogFactory(this, 2))

    /**
     * Despite its name, this shares the file. getUriForFile turns path into a content Uri through
     * the FileProvider with this authority, and it throws if no provider with that authority is
     * declared.
     */
    override fun onMove(path: String) {
        val share = Intent(Intent.ACTION_SEND)
        val uri = FileProvider.getUriForFile(requireContext(), "com.talritor.noisereduction.fileprovider",
            File(path))
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = "*/*" // 此处可发送多种文件
        startActivity(Intent.createChooser(share, "分享到"))
    }


    override fun onRename(name: String) {
        try {
            val fileType = FileUtils.getExtension(currentPath)
            // The new file keeps the old extension, prefixed with a dot, and takes the typed name.
            // The string from EventLogger.resolvePath is the copy target.
            val pathMove = EventLogger.resolvePath(requireActivity(), FileUtils.createFile(requireActivity(), ".$fileType", name)).toString()
            // Because the copy runs before the delete, a copy that throws reaches the catch with
            // the original file still in place.
            FileUtils.copyFile(currentPath, pathMove)
            FileUtils.deleteFile(currentPath)
            FileUtils.notifyMediaStore( requireActivity() , currentPath)
            currentPath = pathMove
            MediaScanner( activity, pathMove, ScanCallback(3) )
            (hintDialog as HintDialog).showHint("重命名成功！")
            // This fragment observes the same key, so posting here triggers its own list-refresh
            // observer.
            LiveDataBus.get("REFRESH_AUDIO_LIST").postValue( "REFRESH_AUDIO_LIST" )
            ((editDialog as EditHomeDialog).binding as DialogEdithomeBinding).editFileName.setText("")
            (editDialog as EditHomeDialog).dismiss()
        } catch (e: Exception) {
            (hintDialog as HintDialog).showHint("重命名失败！请重新命名")

        }

    }

    override fun onSaveAs(path: String) {
        val intent = Intent(context, AudioShowActivity::class.java).apply {
            putExtra("INTENT_KER", path)
        }
        startActivity(intent)
    }


    /**
     * Despite its name, this deletes the file at path, tells the media store, and drops its list
     * entry.
     */
    override fun onShare(path: String) {
        FileUtils.deleteFile(path);
        FileUtils.notifyMediaStore(requireContext(), path)
        LiveDataBus.get("REFRESH_AUDIO_LIST").postValue("REFRESH_AUDIO_LIST")
        // The entry removed is the one whose file was deleted.
        audioList.removeAll { it.path == path }
        // The adapter gets the same audioList instance back and is then told every row changed, so
        // the removed entry disappears.
        audioAdapter!!.submitList(audioList)
        audioAdapter!!.notifyDataSetChanged()
    }


    override fun onSortChanged(sortWay: Int) {
        // Codes come in pairs that share a label but use different comparators: 1 and 5 for date,
        // 2 and 6 for name, 3 and 7 for size, 4 and 8 for duration. For example, code 3 sorts with
        // MediaSortComparator(17) and code 7 with 20. Codes 5 to 8 swallow any exception, while 1
        // to 4 do not, and any other code changes nothing.
        when (sortWay) {
            1 -> {
                binding.sortShow.text = "日期"
                audioList.sortWith(MediaSortComparator(23))
                audioAdapter!!.submitList(audioList)
                audioAdapter!!.notifyDataSetChanged()
            }
            2 -> {
                binding.sortShow.text = "名称"
                audioList.sortWith(MediaSortComparator(24))
                audioAdapter!!.submitList(audioList)
                audioAdapter!!.notifyDataSetChanged()
            }
            3 -> {
                binding.sortShow.text = "大小"
                audioList.sortWith(MediaSortComparator(17))
                audioAdapter!!.submitList(audioList)
                audioAdapter!!.notifyDataSetChanged()
            }
            4 -> {
                binding.sortShow.text = "时长"
                audioList.sortWith(MediaSortComparator(18))
                audioAdapter!!.submitList(audioList)
                audioAdapter!!.notifyDataSetChanged()
            }
            5 -> try {
                binding.sortShow.text = "日期"
                audioList.sortWith(MediaSortComparator(21))
                audioAdapter!!.submitList(audioList)
                audioAdapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
            }
            6 -> try {
                binding.sortShow.text = "名称"
                audioList.sortWith(MediaSortComparator(22))
                audioAdapter!!.submitList(audioList)
                audioAdapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
            }
            7 -> try {
                binding.sortShow.text = "大小"
                audioList.sortWith(MediaSortComparator(20))
                audioAdapter!!.submitList(audioList)
                audioAdapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
            }
            8 -> try {
                binding.sortShow.text = "时长"
                audioList.sortWith(MediaSortComparator(19))
                audioAdapter!!.submitList(audioList)
                audioAdapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("MediaListFragment", "onViewCreated")
        audioAdapter = activity?.let { WorkAudioAdapter(it) }
        // 检查权限并加载音频文件
        if (PreferenceStore.store!!.a("TAG_PERMISSION")) {
            loadAudioFiles()
        }
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.viewList.setLayoutManager(layoutManager)
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.viewList.setAdapter(audioAdapter)
        audioAdapter!!.setOnItemClickListener(IndexedClickListener(this, 3))
        // The three MediaListActionClickListener instances are told apart by index: 0 for
        // videoEdit, 1 for deletleLayout and 2 for sortLay.
        binding.videoEdit.setOnClickListener( MediaListActionClickListener(this,0) )
        binding.allEdit.setOnClickListener( androidx.navigation.c_2(this, 11) )
        audioAdapter!!.listener = MediaListHolder( this )
        binding.deletleLayout.setOnClickListener( MediaListActionClickListener(this, 1))
        audioAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        audioAdapter!!.setEmptyViewLayout(requireActivity(), R.layout.empty)
        audioAdapter!!.isEmptyViewEnable = true
        binding.sortLay.setOnClickListener( MediaListActionClickListener(this, 2))

        // Keys are matched as exact strings, so this one, with its leading space, only receives
        // values posted under that same spaced string. Both observers are bound to the fragment's
        // lifecycle.
        LiveDataBus.get(" REFRESH_AUDIO_CONVER")
            .observe(this,MediaListLogObserver(this, 0))
        LiveDataBus.get("REFRESH_AUDIO_LIST")
            .observe(this, MediaListLogObserver(this, 1))

    }

    // 定义方法加载音频文件
    fun loadAudioFiles() {
        // lifecycleScope cancels this coroutine when the fragment is destroyed. Inside it, the
        // LoadMusicLauncherCoroutine built for this fragment is invoked.
        lifecycleScope.launch { LoadMusicLauncherCoroutine(this@MediaListFragment)() }
    }
}
