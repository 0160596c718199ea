/*
 * Trims one video to a start and end time picked on a range view, then re-encodes it with FFmpeg.
 * The video path comes from the "type" extra. initView hands the video's info to cutView and
 * registers this activity as its range listener. initData prepares the Jzvd player. onProgress
 * stores the chosen range in milliseconds and seeks the player to its start. A successful onResult
 * calls cutVideo and bumps a stored counter.
 */
package com.talritor.noisereduction.ui.activity.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.c_2
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.databinding.ActivityVideoCutTimeBinding
import ad.ProcessCallback
import ad.AdLoader
import app.dialog.click.ProgressListener
import app.ffmpeg.FfmpegSubscriber
import app.viewbinding.ResultDispatcher
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import app.audio.listeners.ConvertCallback
import app.audio.listeners.ShareListener
import app.listeners.LiveDataObserverWrapper
import share.QqShareClient
import app.share2.PreferenceStore
import app.share2.LiveDataBus
import util.EventLogger
import util.FileUtils

/**
 * 视频时长裁剪
 */
class VideoCutTimeActivity : BaseActivityKt<ActivityVideoCutTimeBinding>(), ProgressListener,
    ProcessCallback {
    // 裁剪开始时间
    private var mCutStartMs = 0
    // 裁剪结束时间
    private var mCutEndMs = 0
    /**
     * Read from the "type" extra in both initView and initData.
     */
    private var mVideoPath: String? = ""

    /**
     * Passed to QqShareClient in onActivityResult.
     */
    @JvmField val activityResultListener = ShareListener(this, 6)

    companion object {
        @JvmStatic
        fun startActivity(context: Context, path: String) {
            val intent = Intent(context, VideoCutTimeActivity::class.java)
            // The path goes under the "type" key, which both initView and initData read.
            intent.putExtra("type", path)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("===", "requestCode:$requestCode")
        Log.i("===", "resultCode:$resultCode")
        QqShareClient.handleActivityResult(requestCode, resultCode, data, activityResultListener)
    }

    fun cutVideo() {
        showLoading("视频正在处理中...")
        // The output file is created under the "视频时长裁剪" name and then turned into the path string
        // given to FFmpeg and to ConvertCallback.
        val outputFilePath = "${EventLogger.resolvePath(
            this@VideoCutTimeActivity, FileUtils.createFile(
                this@VideoCutTimeActivity, "视频时长裁剪"
            )
        )}"
        val callback = ConvertCallback(this@VideoCutTimeActivity, outputFilePath, 5)
        val inputFilePath = mVideoPath
        val startMs = mCutStartMs
        val endMs = mCutEndMs
        val commands = RxFFmpegCommandList().apply {
            append("-ss")
            // Milliseconds are turned into whole seconds by integer division. A range of 2500 to
            // 9800 gives -ss 2 and -t 7, since 7300/1000 is 7.
            append("" + startMs / 1000)
            append("-t")
            append("" + (endMs - startMs) / 1000)
            // Because -ss and -t come before -i, they apply to reading the input.
            append("-i")
            append(inputFilePath)
            // Video is re-encoded with libx264 and audio with AAC at 98k. -strict experimental is
            // passed along with the AAC choice.
            append("-c:v")
            append("libx264")
            append("-c:a")
            append("aac")
            append("-strict")
            append("experimental")
            append("-b:a")
            append("98k")
            append(outputFilePath)
        }.build()
        val tag = "VIDEO_TAG_CUTTIME"
        Log.i("====FFmpegUtils", "cmds：$commands")
        // The command runs through RxFFmpeg's RxJava call, with an FfmpegSubscriber built from the
        // ConvertCallback and the "VIDEO_TAG_CUTTIME" tag.
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commands)
            .b(FfmpegSubscriber(1, callback, tag))

    }


    override fun onResult(success: Boolean, message: String?) {

        // The cut starts before the stored count goes up by one, e.g. 2 becomes 3. A failure with
        // a null message does nothing.
        if (success) {
            cutVideo()
            val integer =
                PreferenceStore.getIntOrZero("WATCH_TV_VIDEO_NOISEREDUCTIO")!! + 1
            Log.i("=======", "WATCH_TV_VIDEO_NOISEREDUCTIO：$integer")
            PreferenceStore.putValue(integer, "WATCH_TV_VIDEO_NOISEREDUCTIO")
        } else if (message != null) {
            Log.e("===video_noisereductio", message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding.videoPlayer != null) {
            // Jzvd keeps player state statically, so all players are released when the screen is
            // destroyed.
            Jzvd.releaseAllVideos()
        }
    }

    override fun onPause() {
        super.onPause()
        // Jzvd's static pause and resume follow the activity lifecycle.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }


    override fun onReset() {}

    override fun onProgress(start: Int, end: Int) {
        binding.videoPlayer.mediaInterface.seekTo(start.toLong())
        // Milliseconds from cutView that cutVideo reads. Until the first call both stay 0, which
        // makes -t equal 0.
        mCutStartMs = start
        mCutEndMs = end
    }

    override fun initData() {
        val decorView = getWindow().getDecorView()
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.setSystemUiVisibility(option)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        mVideoPath = intent.getStringExtra("type")
        binding.videoPlayer.setUp(mVideoPath, "")
        Glide.with(this).load(mVideoPath).into(binding.videoPlayer.posterImageView)
        // Keeps Jzvd from saving a playback position to restore later.
        Jzvd.SAVE_PROGRESS = false
        binding.videoPlayer.fullscreenButton.visibility = View.INVISIBLE
        // The fullscreen button is hidden and shrunk to 50 by 2 pixels.
        val params = LinearLayout.LayoutParams(50, 2)
        binding.videoPlayer.fullscreenButton.layoutParams = params
        binding.videoPlayer.fullscreenButton.invalidate()
        binding.videoPlayer.progressBar.progressDrawable =
            getDrawable(R.drawable.shape_seekbar_video_player_white)
        binding.videoPlayer.progressBar.thumb =
            getDrawable(R.drawable.shape_thumb_seekbar_video_player_black)
        binding.videoPlayer.startVideo()

        LiveDataBus.getSticky("WX_CODE_SHARE")
            .observeSticky(
                this,
                LiveDataObserverWrapper(7, ResultDispatcher(this, 8))
            )
    }

    override fun initView() {
        this.setupToolbar(binding.toolbar, "")
        binding.tvTitle.setText("视频时长裁剪")
        val store = PreferenceStore.mmkv!!
        val showAdvert = store.a("showAdvert")
        // The banner loads only when the login status lacks "UserIsVip" and showAdvert is true.
        // The default "UserNotLogin" counts as not VIP.
        if (!PreferenceStore.getStringOrDefault(
                "LoginSatus",
                "UserNotLogin"
            ).contains("UserIsVip") && showAdvert
        ) {
            AdLoader.loadBanner(this@VideoCutTimeActivity, this@VideoCutTimeActivity,binding.viewAd)
        }
        binding.cutView.setRangeChangeListener(this@VideoCutTimeActivity)
        // initView runs before initData, where the path is read for the player.
        mVideoPath = intent.getStringExtra("type")
        // The local video's info gives cutView the range it offers for selection.
        val info = FileUtils.getLocalVideo(mVideoPath)
        binding.cutView.mediaFileInfo = info
    }

    override fun bindListeners() {
        binding.actionExport.setOnClickListener(
            c_2(this@VideoCutTimeActivity, 8)
        )
    }

}
