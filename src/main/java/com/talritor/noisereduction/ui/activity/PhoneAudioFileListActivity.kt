/*
 * Lists one storage folder at a time in two lists: a horizontal breadcrumb row of the folders
 * below the storage root, and a vertical list of folders followed by audio files. initView picks
 * the adapter mode from the tag, and initListener wires row taps to openFile or to
 * FileItemClickHandler. initData calls updatePath and then loadFiles for the root. Both methods
 * are public, and any other folder needs both calls so the breadcrumbs and rows agree. mFileItems
 * is the one list that the adapter, the click routing and getCheckedFiles all read.
 */
package com.talritor.noisereduction.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.listeners.FfmpegAudioTask
import app.listeners.FileItemClickHandler
import app.listeners.FileListClickListener
import app.share2.LiveDataBus
import app.task.ListUtils
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.bean.FileInfo
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.bean.MultipleItem
import com.talritor.noisereduction.databinding.ActivityPhoneFileListBinding
import com.talritor.noisereduction.ui.activity.audio.AudioCodingActivity
import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity
import com.talritor.noisereduction.ui.adapter.FileAdapter02
import com.talritor.noisereduction.ui.adapter.FolderAdapter
import com.talritor.noisereduction.view.BottomDialog02
import com.talritor.noisereduction.view.ConfirmDialog
import com.talritor.noisereduction.view.FavorableCommentDialog
import flags.FeatureFlags
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Folder browser over the device storage for audio files outside the media store. Folders open on
 * a tap; a file tap hands the file to the tool screen of the tag, as the audio list does; the
 * batch tags check files instead (at most 10).
 */
class PhoneAudioFileListActivity : BaseActivityKt<ActivityPhoneFileListBinding>() {
    @JvmField var mSDCardPath: File? = null
    @JvmField var mBasePath: String = ""
    @JvmField val mPathNames = ArrayList<String>()
    @JvmField val mFileItems = ArrayList<MultipleItem>()
    /**
     * fileItems and fileList are the same ArrayList object as mFileItems, so a change through any
     * of the three names shows in all of them and in the adapter that was given it.
     */
    @JvmField val fileItems = mFileItems
    @JvmField val fileList = mFileItems
    @JvmField var mAdapter: FileAdapter02? = null
    /**
     * Set in initView to the same adapter instance as mAdapter.
     */
    @JvmField var fileAdapter: FileAdapter02? = null
    @JvmField var mTag: String = ""
    @JvmField var isSelectAll = false
    @JvmField var sortMode = 0
    @JvmField var mBottomDialog: BottomDialog02? = null
    @JvmField val selectedList = ArrayList<FileInfo>()
    private val pathAdapter = FolderAdapter()

    companion object {
        // Matched against the lowercased extension, so NOTE.MP3 counts as mp3; a name without a
        // dot has an empty extension and is never listed.
        private val AUDIO_EXTENSIONS = setOf("mp3", "wav", "aac", "m4a", "flac", "amr", "awb", "ogg", "wma", "ape", "opus")

        @JvmStatic
        fun startActivity(context: Context, tag: String?) {
            // The tag travels under the INTENT_KER extra, which initView reads back.
            context.startActivity(Intent(context, PhoneAudioFileListActivity::class.java).putExtra("INTENT_KER", tag))
        }
    }

    override fun initView() {
        initToolbar(binding.toolbar, "")
        // With no extra, toString turns the null into the text null, which matches none of the
        // tags, so a file tap then does nothing.
        mTag = intent.getStringExtra("INTENT_KER").toString()
        binding.filenameRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.filenameRecyclerView.adapter = pathAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The batch tags show the check boxes of the files.
        val batch = mTag == "AUDIO_TAG_FORMAT" || mTag == "hebing" || mTag == "hunyin" ||
            mTag == "AUDIO_TAG_ZIP" || mTag == "AUDIO_TAG_VOLUME"
        // Mode 0 makes file rows checkable and mode 1 makes them open; the click routing below
        // reads this back through mAdapter.type.
        mAdapter = FileAdapter02(this, if (batch) "0" else "1")
        fileAdapter = mAdapter
        binding.recyclerView.adapter = mAdapter
        binding.llbom.visibility = View.GONE
    }

    override fun initListener() {
        // Handler modes: 0 for a breadcrumb, 1 for any row that is not a file, 2 for checking a
        // file row.
        val pathClick = FileItemClickHandler(this, 0)
        val itemClick = FileItemClickHandler(this, 1)
        val checkClick = FileItemClickHandler(this, 2)
        pathAdapter.setOnItemClickListener { a, v, p -> pathClick(a, v, p) }
        // p indexes mFileItems directly, which holds because loadFiles gives the adapter that same
        // list. A file opens only outside mode 0, in mode 0 it goes to the check handler, and
        // every other row goes to itemClick.
        mAdapter!!.setOnItemClickListener { a, v, p ->
            val item = mFileItems[p]
            if (item.itemType == MultipleItem.FILE && mAdapter!!.type != "0") openFile(item.data.filePath)
            else if (item.itemType == MultipleItem.FILE) checkClick(a, v, p)
            else itemClick(a, v, p)
        }
        // Indices 0 to 5 tell the one FileListClickListener class which of ivPaixu, tvBackFile,
        // all, viewDelete, btnNext and lookAudio was tapped.
        binding.ivPaixu.setOnClickListener(FileListClickListener(this, 0))
        binding.tvBackFile.setOnClickListener(FileListClickListener(this, 1))
        binding.all.setOnClickListener(FileListClickListener(this, 2))
        binding.viewDelete.setOnClickListener(FileListClickListener(this, 3))
        binding.btnNext.setOnClickListener(FileListClickListener(this, 4))
        binding.lookAudio.setOnClickListener(FileListClickListener(this, 5))
    }

    override fun initData() {
        // The root is both the first folder shown and mBasePath, the prefix that updatePath strips
        // off.
        mSDCardPath = Environment.getExternalStorageDirectory()
        mBasePath = mSDCardPath!!.path
        updatePath(mBasePath)
        loadFiles(mSDCardPath!!)
    }

    /** Shows the folders below the storage root that lead to [path], one breadcrumb each. */
    fun updatePath(path: String) {
        mPathNames.clear()
        // With base /storage/emulated/0 and path /storage/emulated/0/Music/Rec, removePrefix
        // leaves /Music/Rec. Split gives an empty first part plus Music and Rec, and the filter
        // keeps Music and Rec. The root itself gives no breadcrumbs, and a path outside the base
        // keeps all its parts.
        path.removePrefix(mBasePath).split("/").filterTo(mPathNames) { it.isNotEmpty() }
        // A copy is submitted, so clearing mPathNames on the next call leaves the list the adapter
        // holds untouched.
        pathAdapter.submitList(ArrayList(mPathNames))
    }

    /** Lists the folders and then the audio files of [dir], each part by name. */
    fun loadFiles(dir: File) {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // listFiles gives null for an unreadable path or a plain file, and that becomes an empty
        // listing. Hidden entries are dropped and the rest are sorted by lowercased name, so both
        // passes below keep name order.
        val children = (dir.listFiles() ?: emptyArray()).filter { !it.isHidden }.sortedBy { it.name.lowercase() }
        mFileItems.clear()
        for (file in children) {
            val info = FileInfo(file.name, file.path, file.length(), format.format(Date(file.lastModified())), file.lastModified(), false)
            // First pass adds folders only, so every folder comes before any file.
            if (file.isDirectory) mFileItems.add(MultipleItem(MultipleItem.FOLDER, info))
        }
        for (file in children) {
            // Second pass adds regular files whose extension is in AUDIO_EXTENSIONS; other files
            // are not shown.
            if (file.isFile && file.extension.lowercase() in AUDIO_EXTENSIONS) {
                val info = FileInfo(file.name, file.path, file.length(), format.format(Date(file.lastModified())), file.lastModified(), false)
                mFileItems.add(MultipleItem(MultipleItem.FILE, info))
            }
        }
        // A new listing starts with select-all off.
        isSelectAll = false
        // mFileItems is the same object on every call, so notifyDataSetChanged is what makes the
        // rows redraw.
        mAdapter!!.submitList(mFileItems)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * ListUtils picks the checked entries out of mFileItems.
     */
    fun getCheckedFiles(): ArrayList<FileInfo> = ListUtils.getCheckedFiles(mFileItems)

    /** Hands one chosen file to the screen of the tag, as the audio list does with its rows. */
    private fun openFile(path: String) {
        // Tags with no branch here leave the tap without effect.
        when (mTag) {
            "AUDIO_TAG_NOISE_REDUCTION" -> AudioNoiseReductionActivity.startActivity(this, path)
            "AUDIO_TAG_CODING" -> AudioCodingActivity.startActivity(this, path)
            "AUDIO_TAG_STEP" -> AudioStepActivity.startActivity(this, path)
            // Locked, only the comment dialog shows; else the confirm of the audio list runs the job.
            "AUDIO_TAG_SURROUNDING_SOUND", "AUDIO_TAG_STEREOSEPARATION" -> when {
                // The flag is looked up by mTag itself. When it is off, the last argument of
                // FfmpegAudioTask selects the job: 0 for surround, 1 for separation.
                FeatureFlags.isEnabled(mTag) -> FavorableCommentDialog(this).show()
                mTag == "AUDIO_TAG_SURROUNDING_SOUND" ->
                    ConfirmDialog(this, FfmpegAudioTask(this, path, 0)).fillAndShow("提示", "确认立体声环绕?", "确认")
                else -> ConfirmDialog(this, FfmpegAudioTask(this, path, 1)).fillAndShow("提示", "确认立体声分离?", "确认")
            }
            "VIDEO_TAG_ADDAUDIO" -> {
                // The chosen path goes out on ADD_AUDIO_PATH, and CLOSE_AUDIO_LIST is posted
                // before this screen finishes, so observers of those keys get both the path and
                // the close signal.
                LiveDataBus.with("ADD_AUDIO_PATH").setStickyValue(path)
                LiveDataBus.get("CLOSE_AUDIO_LIST").postValue("CLOSE_AUDIO_LIST")
                finish()
            }
        }
    }
}
