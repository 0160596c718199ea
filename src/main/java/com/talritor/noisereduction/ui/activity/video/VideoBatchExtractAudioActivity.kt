/*
 * Extracts audio from a batch of videos or files with FFmpeg, using output settings chosen through
 * dialogs. initView reads the list from the "INTENT_KER" extra. A "type" of "-1" means FileInfo
 * items, and any other value means MediaInfo items. Only the matching lateinit list and adapter
 * are initialized. Dialog callbacks write targetFormat, sampleRate, bitRate, channelLayout and
 * fileName. onResult then launches ExtractAudioStarter or BatchExtractAudioStarter in
 * lifecycleScope. The companion's extractAudio builds one FFmpeg command per input from those
 * fields and runs it synchronously, reporting through ActivityCallbackAdapter with code 0.
 * doneCount drives the "(done/total)" progress text.
 */
package com.talritor.noisereduction.ui.activity.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.View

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
import com.talritor.noisereduction.databinding.ActivityVideoBatchExtractAudioBinding
import com.talritor.noisereduction.ui.adapter.VideoFormatListAdapter
import com.talritor.noisereduction.ui.adapter.VideoFormatListAdapter02
import com.talritor.noisereduction.view.BitDialog
import com.talritor.noisereduction.view.HintDialog
import com.talritor.noisereduction.view.ReNameDialog
import com.talritor.noisereduction.view.SamplingRateDialog
import com.talritor.noisereduction.view.FormatDialog
import com.talritor.noisereduction.view.SoundTrackDialog

import util.FileUtils

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

import app.viewbinding.ResultDispatcher
import app.listeners.LiveDataObserverWrapper
import app.audio.listeners.ShareListener
import app.ui.ActivityCallbackAdapter
import app.ui.AdapterItemClickHandler
import app.ui.BatchExtractAudioStarter
import app.ui.ExtractAudioStarter
import app.ui.VideoBatchExtractClickListener
import app.ui.VideoBatchExtractNavigator
import app.share2.LiveDataBus
import app.share2.PreferenceStore
import share.QqShareClient
import ad.ProcessCallback
import app.ffmpeg.FfmpegListener
import app.dialog.click.BitRateDialogListener
import app.dialog.click.FormatSelectListener
import app.dialog.click.NameCallback
import app.dialog.click.SamplingRateDialogListener
import app.dialog.click.SoundTrackDialogListener

/**
 * 批量提取视频中的音频
 * Batch audio extraction from videos
 */
class VideoBatchExtractAudioActivity : BaseActivityKt<ActivityVideoBatchExtractAudioBinding>(),
    FormatSelectListener, SamplingRateDialogListener, BitRateDialogListener,
    SoundTrackDialogListener, NameCallback, ProcessCallback {
    /**
     * Set only when type is not "-1". Reading it in the other mode throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaInfos: ArrayList<MediaInfo>
    /**
     * Set only when type is "-1". The same uninitialized-access rule applies.
     */
    lateinit var fileInfos: ArrayList<FileInfo>
    private lateinit var formatAdapter: VideoFormatListAdapter
    private lateinit var fileAdapter: VideoFormatListAdapter02
    /**
     * Shown as the first number in the loading text, against the size of the active list.
     */
    @JvmField var doneCount = 0
    /**
     * The setter is private. initView fills it from the intent, and "-1" selects the file-list
     * mode.
     */
    var type: String? = ""
        private set
    /**
     * The first item's path, used in initToolbar to read bitrate and sample-rate metadata.
     */
    @JvmField var srcPath = ""

    // 延迟初始化
    private val hintDialog by lazy {
        HintDialog(this)
    }
    /**
     * Each dialog is created on the first read of value and then reused.
     */
    @JvmField val sampleRateDialog = lazy {
        SamplingRateDialog(this, this)
    }
    @JvmField val bitRateDialog = lazy {
        BitDialog(this, this)
    }
    @JvmField val soundTrackDialog = lazy {
        SoundTrackDialog(this, this)
    }
    @JvmField val formatDialog = lazy {
        FormatDialog(this, this)
    }
    @JvmField val reNameDialog = lazy {
        ReNameDialog(this, this)
    }

    /**
     * Defaults used when no dialog changes them: mp3, 16000 Hz, 32 kbps and channel layout 2.
     */
    @JvmField var targetFormat = "mp3"
    @JvmField var sampleRate = 16000
    /**
     * Private, but still read by the companion's extractAudio.
     */
    private var bitRate = 32
    @JvmField var channelLayout = 2
    @JvmField var fileName: String? = ""
    /**
     * A val, so it stays -1.
     */
    @JvmField val selectedIndex = -1
    /**
     * The destination passed as the last FFmpeg argument. It is empty until assigned.
     */
    @JvmField var outputPath = ""
    @JvmField val selectedItems = ArrayList<FormatBean>()
    @JvmField val resultCallback = ShareListener(this, 4)

    companion object {
        private val launcher = VideoBatchExtractNavigator()

        @JvmStatic
        fun startActivity(context: Context, mediaInfos: ArrayList<MediaInfo>, type: String) {
            launcher.startActivity(context, mediaInfos, type)
        }

        @JvmStatic
        fun extractAudio(activity: VideoBatchExtractAudioActivity, inputPath: String?) {
            // Both double-bangs throw if the input path is null or has no extension.
            val ext = FileUtils.getExtension(inputPath!!)!!
            val outputPath = activity.outputPath
            val targetFormat = activity.targetFormat
            val sampleRate = activity.sampleRate
            val bitRate = activity.bitRate
            val channelLayout = activity.channelLayout

            // For the defaults (mp3, 16000, 32, layout 2) the command is: -i in -f mp3 -ar 16000
            // -ab 32k -ac 2 -vn -preset superfast out.
            val cmdList = RxFFmpegCommandList().apply {
                // 输入文件
                add("-i")
                add(inputPath)

                // 特殊格式处理
                if (targetFormat == "amr") {
                    // AMR output is fixed at amr_nb, 8000 Hz mono, and ignores the sampleRate,
                    // bitRate and channelLayout fields.
                    add("-acodec"); add("amr_nb")
                    add("-ar"); add("8000")
                    add("-ac"); add("1")
                } else {
                    // 统一格式映射
                    when (targetFormat) {
                        "mp3",
                        "wav",
                        "flac" -> {
                            // Only mp3, wav and flac get an explicit -f. For other formats FFmpeg
                            // infers the format from the output path.
                            add("-f") // 直接添加格式参数
                            add(targetFormat)
                        }
                    }

                    // 声道布局映射
                    val channelMapping = when (channelLayout) {
                        // Layouts 0 and 2 give the same map. Any other value leaves an empty map
                        // string.
                        0 -> "1-1|1-1"
                        1 -> "1-0|1-0"
                        2 -> "1-1|1-1"
                        else -> ""
                    }

                    // Used only by the else branch below.
                    val filterValue = "channelmap=$channelMapping"
                    // 音频参数
                    add("-ar"); add("$sampleRate")
                    add("-ab"); add("${bitRate}k")

                    // 处理特殊音频格式
                    when (targetFormat) {
                        "mp3",
                        "wav",
                        "flac",
                        "aac",
                        "m4a" -> {
                            // These five formats always get two channels, so channelLayout has no
                            // effect for them.
                            add("-ac")
                            add("2")
                        }
                        else -> {
                            // Other targets get the channelmap filter unless the input extension
                            // or the target is awb or amr.
                            if (ext != "awb" &&
                                ext != "amr" &&
                                targetFormat != "awb" &&
                                targetFormat != "amr") {
                                // 音频滤镜
                                add("-af"); add(filterValue)
                            }
                        }
                    }

                }

                // 通用参数
                add("-vn")
                // -vn drops the video stream, so only audio reaches the output.
                add("-preset"); add("superfast")
                add(outputPath)
            }.build()
            // This call returns when FFmpeg has ended. The result comes back through
            // ActivityCallbackAdapter with code 0.
            RxFFmpegInvoke.getInstance().runCommand(
                cmdList,
                FfmpegListener(ActivityCallbackAdapter(activity, 0))
            )
        }
    }

    // 格式化设置
    override fun onFormatSelected2(formatBean: FormatBean) {
        // The bean's fileName holds the format name, for example "mp3".
        targetFormat = formatBean.fileName
        binding.targetFormatText.text = formatBean.fileName
    }

    /**
     * Clamps the chosen rate to the range 32 to 264 kbps and rewrites the label when it clamps.
     * For example, "16" becomes 32 and "320" becomes 264. toInt throws on non-numeric text.
     */
    fun applyBitRate(formatBean: FormatBean) {
        Log.i("====", formatBean.fileName)
        binding.bitRateText.text = formatBean.fileName + "kbps"
        var kps: Int = formatBean.fileName.toInt()
        if (kps < 32) {
            kps = 32
            binding.bitRateText.text = kps.toString() + "kbps"
        }
        if (kps > 264) {
            kps = 264
            binding.bitRateText.text = kps.toString() + "kbps"
        }
        bitRate = kps
    }

    /**
     * Picks the starter by list mode, then increments a stored counter. For example, 4 becomes 5.
     */
    override fun onResult(isComplete: Boolean, message: String?) {
        if (isComplete) {
            if (type == "-1") {
                extractFromFileInfos()
            } else {
                extractFromMediaInfos()
            }
            val inte = PreferenceStore.getIntOrZero("WATCH_TV_VIDEO_EXTRACTAUDIO_BATCH")
            val inn = inte + 1
            Log.i("=======", "WATCH_TV_VIDEO_EXTRACTAUDIO_BATCH：$inn")
            PreferenceStore.putValue(inn, "WATCH_TV_VIDEO_EXTRACTAUDIO_BATCH")
        } else {
            if (message != null) {
                Log.e("===video_noisereductio", message)
            }
        }
    }

    /**
     * If hiding the dialog or updating the label throws, a hint asks the user to rename again.
     */
    override fun onNameEntered(fileName: String) {
        try {
            reNameDialog.value.hideDialog()
            binding.fileNameText.text = fileName
            this.fileName = fileName
        } catch (e: Exception) {
            hintDialog.showHint("重命名失败！请重新命名")
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("===", "requestCode:" + requestCode)
        Log.i("===", "resultCode:" + resultCode)
        QqShareClient.handleActivityResult(requestCode, resultCode, data, resultCallback)
    }

    // 核心转换方法
    fun extractFromMediaInfos() {
        // For example, doneCount 2 with 5 items shows "(2/5)".
        val doneStr =
            doneCount.toString()
        showLoading("正在操作中...($doneStr/${mediaInfos.size})")
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            ExtractAudioStarter(this@VideoBatchExtractAudioActivity).start()
        }
    }


    fun extractFromFileInfos() {
        val doneStr = doneCount.toString()
        showLoading("正在操作中...($doneStr/${fileInfos.size})")
        lifecycleScope.launch {
            BatchExtractAudioStarter(this@VideoBatchExtractAudioActivity).start()
        }
    }

    override fun initView() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT  // 全透明
        // 浅色状态栏
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // 列表初始化
        type = intent.getStringExtra("type")
        // The extra must be present and non-empty. A missing list throws on the double-bang, and
        // an empty list throws on index 0.
        if (type == "-1") {
            fileInfos = intent.getParcelableArrayListExtra("INTENT_KER")!!
            srcPath = fileInfos[0].filePath
        } else {
            mediaInfos = intent.getParcelableArrayListExtra("INTENT_KER")!!
            srcPath = mediaInfos[0].path
        }
        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rlVideo.layoutManager = layoutManager
        (binding.rlVideo.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 适配器配置
        if (type == "-1") {
            fileAdapter = VideoFormatListAdapter02(this@VideoBatchExtractAudioActivity)
            binding.rlVideo.adapter = fileAdapter
            fileAdapter.submitList(fileInfos)
            // A full refresh after submitList makes the whole list redraw.
            fileAdapter.notifyDataSetChanged()

            // Both modes share one static item-click handler.
            fileAdapter.setOnItemClickListener(AdapterItemClickHandler.ITEM_CLICK)

            // 添加动画
            fileAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)

            // 空布局
            fileAdapter.setEmptyViewLayout(this@VideoBatchExtractAudioActivity, R.layout.empty)
            // The empty layout is shown when the submitted list has no items.
            fileAdapter.isEmptyViewEnable = true
        } else {
            formatAdapter = VideoFormatListAdapter(this@VideoBatchExtractAudioActivity)
            binding.rlVideo.adapter = formatAdapter
            formatAdapter.submitList(mediaInfos)
            formatAdapter.notifyDataSetChanged()

            formatAdapter.setOnItemClickListener(AdapterItemClickHandler.ITEM_CLICK)

            // 添加动画
            formatAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)

            // 空布局
            formatAdapter.setEmptyViewLayout(this@VideoBatchExtractAudioActivity, R.layout.empty)
            formatAdapter.isEmptyViewEnable = true
        }
        // A sticky observation so a share result posted earlier is still delivered.
        LiveDataBus.get("WX_CODE_SHARE").observeSticky(this, LiveDataObserverWrapper(5, ResultDispatcher(this, 6)))
    }

    // 工具栏初始化
    override fun initToolbar() {
        setupToolbar(binding.toolbar, "")
        // The title depends on a stored tag, not on the list mode.
        if (PreferenceStore.getString("VIDEO_TAG_TYPE") == "VIDEO_TAG_ZHUAN_AUDIO") {
            binding.tvTitle.text = "视频转音频"
        } else {
            binding.tvTitle.text = "音频提取"
        }
        binding.tvText.text = "车载播放器一般支持比特率<=128kbps"

        // 美化返回按钮
        val backIcon = ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_24)
        backIcon?.setColorFilter(
            ContextCompat.getColor(
                this, R.color.app_black
            ), PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(backIcon)

        // Any failure while reading metadata is swallowed, leaving the labels as laid out.
        // this.fileName then also stays unset if the failure happens before it is assigned.
        try {
            val retriever = MediaMetadataRetriever().apply {
                setDataSource(srcPath)
            }

            val bitRate =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            val sampleRate =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE)
            // The default output name is the current time in yyyyMMdd_HHmmss form.
            val fileName = SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(Date(System.currentTimeMillis()))
            this.fileName = fileName
            binding.targetFormatText.text = "mp3"
            // These locals only update the labels. The sampleRate and bitRate fields keep their
            // defaults.
            sampleRate?.let { binding.samplingRateText.text = "${it}hz" }
            binding.fileNameText.text = fileName
            bitRate?.let {
                // Integer division: "128000" bits per second shows as "128kbps".
                val kps = (bitRate.toInt() / 1000)
                binding.bitRateText.text = "${kps}kbps"
            }
        } catch (e: Exception) {
        }
        // 设置所有点击事件
        binding.fileNameLay.setOnClickListener(VideoBatchExtractClickListener(this, 0))
        // Each row passes its own integer to the shared click listener to select its dialog.
        binding.targetFormatLay.setOnClickListener(VideoBatchExtractClickListener(this, 1))
        binding.samplingRateLay.setOnClickListener(VideoBatchExtractClickListener(this, 2))
        binding.bitRateLay.setOnClickListener(VideoBatchExtractClickListener(this, 3))
        binding.soundTrackLay.setOnClickListener(VideoBatchExtractClickListener(this, 4))
    }

    // 监听器设置
    override fun initListeners() {
        // Uses the same listener class with a further integer, for the convert button.
        binding.immediatelyConvertBtn.setOnClickListener(VideoBatchExtractClickListener(this, 5))
    }
}
