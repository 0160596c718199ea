/*
 * Sets up and runs a batch conversion of several videos, using the first one as a live preview.
 * initData reads the list from the intent: FileInfo items when type is "-1", MediaInfo items
 * otherwise. It then builds the matching list adapter. loadData depends on the mVideoPath that
 * initData sets, and uses it to fill the name, resolution, frame-rate and format fields from that
 * video's metadata and extension. The dialog callbacks rewrite those fields, and the fields are
 * read again when a conversion starts. A successful onResult starts the batch for whichever list
 * is loaded and bumps a stored counter.
 */
package com.talritor.noisereduction.ui.activity.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.MediaController
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.bean.FileInfo
import com.talritor.noisereduction.bean.FormatBean
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.databinding.ActivityVideoPlayBinding
import com.talritor.noisereduction.ui.adapter.VideoFormatListAdapter
import com.talritor.noisereduction.ui.adapter.VideoFormatListAdapter02
import com.talritor.noisereduction.view.OtherConfimDialog
import com.talritor.noisereduction.view.ReNameDialog
import ad.ProcessCallback
import app.dialog.click.BitInputCallback
import app.dialog.click.ConfirmCallback
import app.dialog.click.FormatCallback
import app.dialog.click.FormatSelectListener
import app.dialog.click.NameCallback
import app.ffmpeg.FfmpegListener
import app.viewbinding.ResultDispatcher
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.y_2
import app.audio.listeners.ShareListener
import app.listeners.LiveDataObserverWrapper
import share.QqShareClient
import app.share2.PreferenceStore
import app.share2.LiveDataBus
import app.ui.ActivityCallbackAdapter
import app.ui.DialogFactory
import app.ui.VideoBatchFormatClickListener
import app.ui.AdapterItemClickHandler
import app.ui.VideoBatchFormatErrorListener
import app.ui.VideoPreviewPreparedListener
import app.ui.launchBatchFormatFiles
import app.ui.launchBatchFormatMedia
import util.FileUtils

class VideoBatchFormatActivity : BaseActivityKt<ActivityVideoPlayBinding>(),
    NameCallback, ConfirmCallback,FormatSelectListener,
    BitInputCallback, FormatCallback, ProcessCallback {
    /**
     * Each dialog is built on first access to value. onNameEntered casts renameDialog's value to
     * ReNameDialog, and onConfirm/onCancel cast confirmDialog's value to OtherConfimDialog, so the
     * factory for ids 3 and 2 must yield those types.
     */
    @JvmField val formatDialog = lazy(DialogFactory(this, 0))
    @JvmField val resolutionDialog = lazy(DialogFactory(this, 4))
    @JvmField val frameDialog = lazy(DialogFactory(this, 1))
    @JvmField val renameDialog = lazy(DialogFactory(this, 3))
    @JvmField val confirmDialog = lazy(DialogFactory(this, 2))
    @JvmField val selectedItems = ArrayList<FormatBean>()

    @JvmField val noRequest = -1
    /**
     * Only one of mediaList and fileList is filled, chosen by type in initData. The other stays
     * null, and the !! in startBatchConvert or startBatchCopy throws if the wrong one is called.
     */
    @JvmField var mediaList: ArrayList<MediaInfo>? = null
    var fileList: ArrayList<FileInfo>? = null
    @JvmField var mVideoPath: String? = null
    private var mFormatAdapter: VideoFormatListAdapter? = null
    private var mFormatAdapter02: VideoFormatListAdapter02? = null
    /**
     * The "mp4" default is replaced in loadData by the source file's extension, and again in
     * onFormatSelected2.
     */
    @JvmField var outputFormat = "mp4"
    /**
     * Kept within 15..115 by onFormatChosen. runConversion reads the frame rate from
     * binding.videoFrame's text, not from this field.
     */
    private var outputFrame = 15
    /**
     * Metadata strings. If either is null or empty after loadData, both fall back to 1280 by 720.
     */
    @JvmField var videoHeight: String? = ""
    @JvmField var videoWidth: String? = ""
    var type: String? = ""
        private set
    private var outputFilePath = ""
    @JvmField var state = 1
    @JvmField val activityResultListener = ShareListener(this, 5)

    /**
     * The progress text starts at the first item, e.g. "(1/3)" for three items. mediaList must be
     * non-null here.
     */
    fun startBatchConvert() {
        state = 1
        val mediaListSize = mediaList!!.size
        this.showLoading("正在操作中...(${1}/$mediaListSize)")
        // Each item gets its own "<time>视频转格式<index>" output; the batch ends with a scan, the
        // count and the success dialog.
        lifecycleScope.launch { launchBatchFormatMedia(this@VideoBatchFormatActivity) }
    }

    fun startBatchCopy() {
        state = 1
        val fileListSize = fileList!!.size
        this.showLoading("正在操作中...(${1}/$fileListSize)")
        lifecycleScope.launch { launchBatchFormatFiles(this@VideoBatchFormatActivity) }
    }

    companion object {
        @JvmField val launcher = app.ui.VideoBatchFormatLauncher()

        @JvmStatic
        fun runConversion(activity: VideoBatchFormatActivity, outPut: String, filePath: String) {
            // "amv" and "avi" both produce an AVI container with libx264 video and copied audio.
            // outPut is the input after -i, and filePath is the last argument, the output.
            val command = if (activity.outputFormat == "amv" || activity.outputFormat == "avi") {
                RxFFmpegCommandList().apply {
                    add("-i"); add(outPut)
                    add("-f"); add("avi")
                    add("-vcodec"); add("libx264")
                    add("-acodec"); add("copy")
                    add("-preset"); add("superfast")
                    add(filePath)
                }.build()
            } else {
                // For every other format, "1280*720" in the resolution field becomes "1280:720".
                // The frame text must parse as an Int and getEncoder must return non-null, or this
                // line throws.
                y_2.M(
                    outPut,
                    activity.outputFormat,
                    filePath,
                    activity.binding.videoResolution.text.toString().replace("*", ":"),
                    activity.binding.videoFrame.text.toString().toInt(),
                    FileUtils.getEncoder(outPut)!!
                )
            }
            // FFmpeg events reach this activity through FfmpegListener wrapping an
            // ActivityCallbackAdapter.
            val hostCallback = ActivityCallbackAdapter(activity, 1)
            RxFFmpegInvoke.getInstance().runCommand(command, FfmpegListener(hostCallback))
        }

        @JvmStatic
        fun startActivity(context: Context, mediaList: ArrayList<MediaInfo>, position: String) {
            val intent = Intent(context, VideoBatchFormatActivity::class.java)
            intent.putParcelableArrayListExtra("INTENT_KER", mediaList)
            intent.putExtra("type", position)
            context.startActivity(intent)
        }
    }

    /**
     * The chosen name is parsed as a frame rate and clamped. "10" becomes 15 and "120" becomes
     * 115, with the text field rewritten; "30" stays as is. Non-numeric text throws
     * NumberFormatException.
     */
    override fun onFormatChosen(formatBean: FormatBean) {
        binding.videoFrame.setText(formatBean.fileName)
        outputFrame = formatBean.fileName.toInt()
        if (outputFrame < 15) {
            outputFrame = 15
            binding.videoFrame.setText(outputFrame.toString())
        }
        if (outputFrame > 115) {
            outputFrame = 115
            binding.videoFrame.setText(outputFrame.toString())
        }
    }
    /**
     * runConversion reads this value to decide between the AVI command and the other path.
     */
    override fun onFormatSelected2(formatBean: FormatBean) {
        outputFormat = formatBean.fileName
        binding.targetFormatText.setText(formatBean.fileName)
    }
    /**
     * On success the batch runs first, then the stored count goes up by one, e.g. 4 becomes 5. A
     * failure with a null message does nothing.
     */
    override fun onResult(success: Boolean, message: String?) {
        if (success) {
            if(type == "-1"){
                startBatchCopy()
            }else{
                startBatchConvert()
            }
            val integer =
                PreferenceStore.getIntOrZero("WATCH_TV_VIDEO_FORMAT_BATCH")!! + 1
            Log.i("=======", "WATCH_TV_VIDEO_FORMAT_BATCH：$integer")
            PreferenceStore.putValue(integer, "WATCH_TV_VIDEO_FORMAT_BATCH")
        } else if (message != null) {
            Log.e("===ImageActivity", message)
        }
    }

    /**
     * The text field and outputFilePath are updated before the dismiss. If the cast or dismiss
     * throws, the exception is swallowed and the new name still stands.
     */
    override fun onNameEntered(text: String) {
        try {
            binding.videoName.setText(text)
            outputFilePath = text
            (renameDialog.value as ReNameDialog).dismissDialog()
        } catch (e: Exception) {
        }

    }

    /**
     * Writes the same resolution field that runConversion parses, so the typed text must stay in
     * "W*H" form.
     */
    override fun onTextEntered(text: String) {
        binding.videoResolution.setText(text)
    }

    /**
     * Only the resolution text changes. It is read again when the conversion command is built.
     */
    override fun onFormatSelected(formatBean: FormatBean) {
        binding.videoResolution.setText(formatBean.fileName)
        formatBean.fileName
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("===", "requestCode:$requestCode")
        Log.i("===", "resultCode:$resultCode")
        // Results are forwarded to QqShareClient together with the ShareListener built with id 5.
        QqShareClient.handleActivityResult(requestCode, resultCode, data, activityResultListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        // The second systemUiVisibility assignment replaces this one. The flags that end up set
        // are LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN, without LAYOUT_STABLE.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.setSystemUiVisibility(option)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preview player once the activity is finished.
        binding.videoView.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        // The preview pauses and resumes with the activity.
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.start()
    }

    override fun onConfirm() {
        (confirmDialog.value as OtherConfimDialog).dismiss()
    }

    override fun onCancel() {
        (confirmDialog.value as OtherConfimDialog).dismiss()
        finish()
    }

    override fun initData() {
        // The list must hold at least one item, because element 0 supplies the preview path. An
        // empty list throws IndexOutOfBoundsException.
        type = intent.getStringExtra("type")
        // type "-1" delivers FileInfo items, any other type delivers MediaInfo items
        if(type == "-1"){
            fileList = intent.getParcelableArrayListExtra("INTENT_KER")
            mVideoPath = fileList!![0].filePath
        }else{
            mediaList = intent.getParcelableArrayListExtra("INTENT_KER")
            mVideoPath = mediaList!![0].path
        }
        Log.i("VideoPlayActivity", "onInitData(),mVideoPath=$mVideoPath")
        val linearLayoutManager =
            LinearLayoutManager(this@VideoBatchFormatActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        binding.rlVideo.layoutManager = linearLayoutManager
        (binding.rlVideo.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Both branches set up their adapter the same way and differ only in the adapter class and
        // the list they receive.
        if(type == "-1"){
            mFormatAdapter02 = VideoFormatListAdapter02(this)
            binding.rlVideo.adapter = mFormatAdapter02
            mFormatAdapter02!!.submitList(fileList)
            mFormatAdapter02!!.notifyDataSetChanged()
            mFormatAdapter02!!.setOnItemClickListener(AdapterItemClickHandler.ITEM_CLICK)
            mFormatAdapter02!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
            mFormatAdapter02!!.setEmptyViewLayout(this@VideoBatchFormatActivity, R.layout.empty)
            mFormatAdapter02!!.isEmptyViewEnable = true
        }else{
            mFormatAdapter = VideoFormatListAdapter(this)
            binding.rlVideo.adapter = mFormatAdapter
            mFormatAdapter!!.submitList(mediaList)
            mFormatAdapter!!.notifyDataSetChanged()
            mFormatAdapter!!.setOnItemClickListener(AdapterItemClickHandler.ITEM_CLICK)
            mFormatAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
            mFormatAdapter!!.setEmptyViewLayout(this@VideoBatchFormatActivity, R.layout.empty)
            mFormatAdapter!!.isEmptyViewEnable = true
        }
        // Sticky observation bound to this activity's lifecycle, so a value posted before this
        // call is still delivered.
        LiveDataBus.getSticky("WX_CODE_SHARE")
            .observeSticky(
                this,
                LiveDataObserverWrapper(6, ResultDispatcher(this, 7))
            )
    }

    // Runs after initData, which reads the list the preview and labels come from.
    override fun loadData() {
        this.setupToolbar(binding.toolbar, "")
        binding.tvTitle.setText("视频转换")
        // Metadata failures are swallowed so that the fallback below can apply.
        try {
            val retriever =
                MediaMetadataRetriever()
            retriever.setDataSource(mVideoPath)
            videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
        } catch (ignored: Exception) {
        }
        // With the fallback, the resolution field shows "1280*720".
        if (videoWidth.isNullOrEmpty() || videoHeight.isNullOrEmpty()) {
            videoWidth = "1280"
            videoHeight = "720"
        }
        // The default output name is a date-time stamp in yyyyMMdd_HHmmss form. onNameEntered
        // replaces it.
        outputFilePath =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        binding.videoName.setText(outputFilePath)
        binding.videoResolution.setText("$videoWidth*$videoHeight")
        // This default is not clamped, because only onFormatChosen enforces 15..115.
        binding.videoFrame.setText("25")
        // Everything after the last dot, e.g. "/x/clip.mov" gives "mov". With no dot, lastIndexOf
        // returns -1, so the whole path is shown.
        binding.curFormat.setText(
            mVideoPath!!.substring(
                mVideoPath!!.lastIndexOf(".") + 1,
                mVideoPath!!.length
            )
        )
        binding.targetFormatText.setText(
            mVideoPath!!.substring(
                mVideoPath!!.lastIndexOf(".") + 1,
                mVideoPath!!.length
            )
        )
        // The target starts out equal to the source extension, so a conversion with no format
        // chosen keeps the same container.
        outputFormat = binding.targetFormatText.text.toString()
        // The click listener's int selects the action: 1 resolution, 2 frame rate, 3 file name, 4
        // target format, and 0 the convert button in bindListeners.
        binding.resolutionLay.setOnClickListener(VideoBatchFormatClickListener(this@VideoBatchFormatActivity, 1))
        binding.frameLay.setOnClickListener(VideoBatchFormatClickListener(this@VideoBatchFormatActivity, 2))
        binding.videoView.setVideoPath(mVideoPath!!)
        val mMediaController = MediaController(this)
        binding.videoView.setMediaController(mMediaController)
        mMediaController.visibility = View.VISIBLE
        mMediaController.setMediaPlayer(binding.videoView)
        binding.videoView.setOnPreparedListener(VideoPreviewPreparedListener())
        binding.videoView.setOnErrorListener(VideoBatchFormatErrorListener(this@VideoBatchFormatActivity))
        binding.fileNameLay.setOnClickListener(VideoBatchFormatClickListener(this@VideoBatchFormatActivity, 3))
        binding.targetFormatLay.setOnClickListener(VideoBatchFormatClickListener(this@VideoBatchFormatActivity, 4))
        val upArrow: Drawable? =
            ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_24)
        // Tints the back arrow black before it becomes the toolbar's up indicator.
        upArrow?.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.app_black
            ), PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(upArrow)
    }

    override fun bindListeners() {
        binding.immediatelyConvertBtn.setOnClickListener(
            VideoBatchFormatClickListener(this@VideoBatchFormatActivity, 0)
        )
    }

}
