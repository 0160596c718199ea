/*
 * Plays a chosen video and extracts its audio into a new file with FFmpeg. The video path comes in
 * through the "type" extra. initView gives the file to the range cut view, and initData sets up
 * the Jzvd player and sets the end of the range to the whole duration. Moving the range calls
 * onProgress, which seeks the player and records start and end in milliseconds, and
 * onFormatSelected2 sets the output extension. When onResult reports success, extractAudio builds
 * the FFmpeg command from these fields and hands the output path to ConvertCallback.
 */
package com.talritor.noisereduction.ui.activity.video

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.a_2
import app.audio.listeners.ConvertCallback
import app.audio.listeners.ShareListener
import app.dialog.click.FormatSelectListener
import app.dialog.click.ProgressListener
import app.ffmpeg.FfmpegSubscriber
import app.listeners.LiveDataObserverWrapper
import app.share2.LiveDataBus
import app.share2.PreferenceStore
import app.ui.VideoExtractAudioClickListener
import app.viewbinding.ResultDispatcher
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.bean.FormatBean
import com.talritor.noisereduction.databinding.ActivityVideoExtractaudioBinding
import com.talritor.noisereduction.view.FormatDialog
import util.FileUtils
import util.EventLogger
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import share.QqShareClient
import ad.ProcessCallback
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 视频提取音频=========
 */
class VideoExtractAudioActivity : BaseActivityKt<ActivityVideoExtractaudioBinding>(),
    FormatSelectListener, ProgressListener,
    ProcessCallback {
    companion object {
        @JvmStatic
        fun startActivity(context: Context, path: String) {
            // The video path is read back from the "type" extra
            context.startActivity(
                Intent(context, VideoExtractAudioActivity::class.java).putExtra("type", path)
            )
        }
    }

    /**
     * Start and end of the range to extract, in milliseconds: onProgress stores the cut view's
     * handles here and extractAudio divides both by 1000 for FFmpeg.
     */
    private var startTime = 0
    private var endTime = 0
    private var filePath = ""
    /**
     * Used as the extension when the output file is created, and replaced by the format chosen in
     * onFormatSelected2.
     */
    private var audioFormat = "mp3"
    private val customListPopDialog by lazy { CustomListPopDialog(this) }
    @JvmField val formatList = ArrayList<FormatBean>()
    @JvmField val formatDialog = lazy { FormatDialog(this, this) }
    /**
     * Passed to QqShareClient in onActivityResult so that share results come back to this screen.
     */
    @JvmField val resultCallback = ShareListener(this, 7)

    override fun initData() {
        val decorView = window.decorView
        decorView.systemUiVisibility = 1280
        // A status bar color of 0 makes the bar transparent.
        window.statusBarColor = 0
        window.decorView.systemUiVisibility = 9216
        val intent = intent
        val path = intent.getStringExtra("type")
        filePath = path ?: ""
        File(filePath).length()
        // Until the range is moved, start is 0 and end is the whole file's duration, so the full
        // track is extracted.
        endTime = FileUtils.getMediaInfo(filePath).duration.toInt()
        binding.videoPlayer.setUp(filePath, "")
        Glide.with(this).load(filePath)
            .into(binding.videoPlayer.posterImageView)
        // This is a static flag, so turning off saved progress affects every Jzvd player in the
        // process, not only this one.
        Jzvd.SAVE_PROGRESS = false
        binding.videoPlayer.fullscreenButton.visibility = View.INVISIBLE
        // The fullscreen button is hidden and also shrunk to 50 by 2 pixels, so it takes almost no
        // room in the player bar.
        val layoutParams = LinearLayout.LayoutParams(50, 2)
        binding.videoPlayer.fullscreenButton.layoutParams = layoutParams
        binding.videoPlayer.fullscreenButton.invalidate()
        binding.videoPlayer.progressBar.progressDrawable =
            getDrawable(R.drawable.shape_seekbar_video_player_white)
        binding.videoPlayer.progressBar.thumb =
            getDrawable(R.drawable.shape_thumb_seekbar_video_player_black)
        binding.videoPlayer.startVideo()
        // Sticky observation also delivers the value last posted on this channel, as well as later
        // ones.
        LiveDataBus.getChannel("WX_CODE_SHARE")
            .observeSticky(this, LiveDataObserverWrapper(9, ResultDispatcher(this, 9)))
    }

    override fun initView() {
        val toolbar = binding.toolbar
        initToolbar(toolbar, "")
        binding.tvTitle.text= "音频提取"
        binding.cutView.setRangeChangeListener(this@VideoExtractAudioActivity)
        // initView runs before initData, where the path is read for the player.
        filePath = intent.getStringExtra("type") ?: ""
        val localVideo = FileUtils.getLocalVideo(filePath)
        binding.cutView.setMediaFileInfo(localVideo)
        binding.cutView.tvTime.text= "滑动调节提取时间"
        binding.saveVideo.setOnClickListener(VideoExtractAudioClickListener(this, 0))

    }

    override fun initListener() {
        binding.targetFormatLay.setOnClickListener(VideoExtractAudioClickListener(this, 1))

    }



    override fun onReset() {

    }
    fun extractAudio() {
        showLoading("视频正在处理中...")
        // The yyMMdd_HHmmss timestamp keeps apart the output names of runs started in different
        // seconds.
        val timeStamp =
            SimpleDateFormat("yyMMdd_HHmmss").format(Date(System.currentTimeMillis()))

        val fileName = a_2.h(timeStamp, "视频音频提取")
        val path = FileUtils.createFile(
            this,
            ".$audioFormat",
            fileName
        )
        // targetUrl is both the FFmpeg output argument and the path given to ConvertCallback, so
        // both refer to the same file.
        val targetUrl: String = EventLogger.resolvePath(this, path).toString()
        val srcFile = filePath
        // The range is read once here, and the command is built from these copies.
        val startTime = startTime
        val endTime = endTime

        val array = RxFFmpegCommandList().apply {
            add("-i")
            add(srcFile)
            append("-ss")
            // Integer division truncates. Start 3500 ms and end 12800 ms give -ss 3 and -t 9, so
            // the cut runs from 3 s to 12 s instead of 3.5 s to 12.8 s.
            append("${startTime / 1000}")
            append("-t")
            append("${(endTime - startTime) / 1000}")
            // -vn drops the video stream, so only audio goes into the output file.
            add("-vn")
            add("-vcodec")
            add("copy")
            append("-preset")
            append("superfast")
            add(targetUrl)
        }.build()
        Log.i("====FFmpegUtils", "cmds：" + array)
        // FFmpeg runs through RxFFmpeg. FfmpegSubscriber wraps a ConvertCallback that gets the
        // output path, and the subscriber is tagged VIDEO_TAG_EXTRACTAUDIO.
        RxFFmpegInvoke.getInstance().runCommandRxJava(array)
            .b(FfmpegSubscriber(1, ConvertCallback(this, targetUrl, 0), "VIDEO_TAG_EXTRACTAUDIO"))

    }

    /**
     * This releases every Jzvd player, not just the one on this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.videoPlayer != null) {
            Jzvd.releaseAllVideos()
        }
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    /**
     * Called by the cut view's range listener. The player jumps to the left handle so the user
     * sees where extraction will start.
     */
    override fun onProgress(leftProgress: Int, rightProgress: Int) {
        binding.videoPlayer.mediaInterface.seekTo(leftProgress.toLong())
        startTime = leftProgress
        endTime = rightProgress
    }

    override fun onFormatSelected2(formatBean: FormatBean) {
        audioFormat = formatBean.fileName
        binding.targetFormatText.text = formatBean.fileName
    }

    /**
     * On success the extraction starts and the count under WATCH_TV_VIDEO_EXTRACTAUDIO goes up by
     * one, for example from 0 to 1 on first use. On failure only the message, if there is one, is
     * logged, and nothing is extracted.
     */
    override fun onResult(success: Boolean, message: String?) {
        if (success) {
            extractAudio()
            val count = PreferenceStore.getIntOrZero("WATCH_TV_VIDEO_EXTRACTAUDIO")!!
            val eCount = count + 1
            Log.i("=======", "WATCH_TV_VIDEO_EXTRACTAUDIO：" + eCount)
            PreferenceStore.putValue(eCount, "WATCH_TV_VIDEO_EXTRACTAUDIO")
        } else {
            message?.let { Log.e("===video_noisereductio", it) }
        }

    }

    /**
     * Every result is logged and then passed to QqShareClient with resultCallback, whatever the
     * request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("===", "requestCode:" + requestCode)
        Log.i("===", "resultCode:" + resultCode)
        QqShareClient.handleActivityResult(requestCode, resultCode, data, resultCallback)
    }
}
