/*
 * Plays a video and mixes a chosen background audio track into it with FFmpeg. initView reads the
 * video path from the "type" intent extra and shows it in a looping Jzvd player. initToolbar wires
 * two volume seek bars and an "ADD_AUDIO_PATH" LiveData observer, and may load a banner. When the
 * ProcessCallback reports completion through onResult, addAudioToVideo builds a mix command from
 * mediaPath, audioPath, videoVolume and audioVolume and runs it asynchronously. The public
 * @JvmField fields are the state shared with the helper listener objects, each of which is
 * constructed with this activity.
 */
package com.talritor.noisereduction.ui.activity.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.databinding.ActivityVideoAddAudioBinding
import com.talritor.noisereduction.view.LoadingDialog

import io.microshow.rxffmpeg.RxFFmpegInvoke

import kotlin.jvm.internal.Ref

import cn.jzvd.JZDataSource
import util.EventLogger
import util.FileUtils
import app.listeners.LiveDataObserverWrapper
import app.viewbinding.ResultDispatcher
import app.audio.listeners.ConvertCallback
import app.audio.listeners.ShareListener
import app.core.MixCommandBuilder
import app.ui.AddAudioClickListener
import app.ui.VideoAddAudioLauncher
import app.ui.VolumeSeekBarListener
import app.share2.LiveDataBus
import com.huawei.hms.audioeditor.ui.common.DispatchObserver
import app.share2.PreferenceStore
import share.QqShareClient
import ad.AdLoader
import ad.ProcessCallback
import app.ffmpeg.FfmpegSubscriber
import app.dialog.click.AddAudioTypeListener
import app.listeners.DialogProvider

class VideoAddAudioActivity : BaseActivityKt<ActivityVideoAddAudioBinding>(),
    AddAudioTypeListener, ProcessCallback {

    /**
     * Created in initView and stopped in onDestroy.
     */
    @JvmField var player: MediaPlayer? = null
    private var mediaPath: String? = ""
    /**
     * Empty until assigned. addAudioToVideo passes it to MixCommandBuilder as the audio input.
     */
    @JvmField var audioPath = ""
    /**
     * Both volumes start at 1f and are read only when addAudioToVideo builds the command.
     */
    @JvmField var videoVolume = 1f
    @JvmField var audioVolume = 1f

    // 延迟初始化
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }
    @JvmField val audioTypeDialog = lazy(DialogProvider(this, 10))

    // 处理分享回调
    @JvmField val resultCallback = ShareListener(this, 3)

    fun addAudioToVideo() {
        showLoading("视频正在处理中...")
        // The output path sits in a mutable Ref holder so that ConvertCallback receives the same
        // holder the command was built with.
        val outputPath = Ref.ObjectRef<String>()
        outputPath.element =
            EventLogger.resolvePath(this, FileUtils.createFile(this, "添加背景音")).toString()
        val cmds: Array<String> =
            MixCommandBuilder.buildMixCommand(
                mediaPath,
                audioPath,
                videoVolume,
                audioVolume,
                outputPath.element
            )
        // The subscriber carries the tag "VIDEO_TAG_ADDAUDIO" and hands results to ConvertCallback
        // together with the output path holder.
        val subscriber =
            FfmpegSubscriber(1, ConvertCallback(this, outputPath, 5), "VIDEO_TAG_ADDAUDIO")
        Log.i("====FFmpegUtils", "cmds：" + cmds)
        // subscribe starts the FFmpeg run, and this method returns without waiting for it.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmds).subscribe(subscriber)
    }

    /**
     * On completion this starts the mix and bumps a stored counter right after launching, not
     * after FFmpeg finishes. For example, a stored 2 becomes 3. When isComplete is false, only a
     * non-null log is written.
     */
    override fun onResult(isComplete: Boolean, log: String?) {
        if (isComplete) {
            addAudioToVideo()
            val inte = PreferenceStore.getIntOrZero("WATCH_TV_VIDEO_ADD_AUDIO")
            val inn = inte + 1
            Log.i("=======", "WATCH_TV_VIDEO_ADD_AUDIO：$inn")
            PreferenceStore.putValue(inn, "WATCH_TV_VIDEO_ADD_AUDIO")
        } else {
            if (log != null) {
                Log.e("===video_noisereductio", log)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("===", "requestCode:" + requestCode)
        Log.i("===", "resultCode:" + resultCode)
        // Hands every activity result to QqShareClient, with resultCallback receiving the share
        // outcome.
        QqShareClient.handleActivityResult(requestCode, resultCode, data, resultCallback)
    }

    // 销毁时释放资源
    override fun onDestroy() {
        super.onDestroy()
        // 释放JzVideo播放器
        if (binding.videoPlayer != null) {
            // Releases every Jzvd player, not only this screen's one.
            Jzvd.releaseAllVideos()
        }
        // 释放媒体播放器
        player?.stop()
    }

    override fun onPause() {
        super.onPause()
        // Lets Jzvd pause playback while the activity is in the background.
        Jzvd.goOnPlayOnPause()
    }

    // 监听器设置
    override fun initListeners() {
        // Each listener gets its own integer, which selects the action for that view.
        binding.imAddAudio.setOnClickListener(AddAudioClickListener(this, 0))
        binding.saveVideo.setOnClickListener(AddAudioClickListener(this, 1))
        binding.videoPlayer.startButton.setOnClickListener(AddAudioClickListener(this, 2))
    }

    override fun initView() {
        // The second assignment below overwrites this one, so the final flags are LIGHT_STATUS_BAR
        // and LAYOUT_FULLSCREEN, without LAYOUT_STABLE.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT  // 全透明
        // 浅色状态栏
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The video path arrives under the "type" extra and is null if that extra is absent.
        mediaPath = intent.getStringExtra("type")

        // 初始化播放器
        player = MediaPlayer()
        try {
            val source = JZDataSource(mediaPath).apply { looping = true }
            // 封面加载
            Glide.with(this)
                .load(mediaPath)
                .into(binding.videoPlayer.posterImageView)

            // 配置播放器
            binding.videoPlayer.setUp(source, Jzvd.SCREEN_NORMAL, JZMediaSystem::class.java)
            // This is a static Jzvd setting, so it applies to every player in the process.
            Jzvd.SAVE_PROGRESS = false

            // 更新进度条UI
            binding.videoPlayer.fullscreenButton.visibility = View.INVISIBLE
            // The hidden fullscreen button is shrunk to 50 by 2 pixels so it takes almost no room
            // in the control bar.
            val params = LinearLayout.LayoutParams(50, 2)
            binding.videoPlayer.fullscreenButton.layoutParams = params
            binding.videoPlayer.fullscreenButton.invalidate()
            // 自定义进度条样式
            binding.videoPlayer.progressBar.progressDrawable = getDrawable(R.drawable.shape_seekbar_video_player_white)
            binding.videoPlayer.progressBar.thumb = getDrawable(R.drawable.shape_thumb_seekbar_video_player_black)

            // 开始播放
            binding.videoPlayer.startVideo()
        } catch (e: Exception) {
            // A failure here skips the rest of the player setup. The sticky observer below is
            // still registered.
            e.printStackTrace()
        }
        // A sticky observation means a value posted before this screen opened is still delivered.
        LiveDataBus.get("WX_CODE_SHARE").observeSticky(this, LiveDataObserverWrapper(4, ResultDispatcher(this, 5)))
    }

    // 工具栏初始化
    override fun initToolbar() {
        setupToolbar(binding.toolbar, "")
        binding.tvTitle.text = "视频配音"

        // 配置LiveData观察
        LiveDataBus.get("ADD_AUDIO_PATH").observe(this, DispatchObserver(this, 7))

        // 设置监听器
        binding.prossStep.setOnSeekBarChangeListener(VolumeSeekBarListener(this, 0))
        binding.prossStepVideo.setOnSeekBarChangeListener(VolumeSeekBarListener(this, 1))
        // The double-bang operator throws if the MMKV instance was never set up.
        val showAdvert = PreferenceStore.mmkv!!.decodeBool("showAdvert")
        val strVip = PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin")
        // VIP status is a substring test. The default "UserNotLogin" counts as not VIP, so the
        // banner can still load.
        val isVip = strVip.contains("UserIsVip", false)
        // 非VIP且开启广告时展示广告
        if (!isVip && showAdvert) {
            val viewAd = binding.viewAd
            AdLoader.loadBanner(this, this, viewAd)
        }
    }

    companion object {
        /**
         * Shared launcher that builds the intent carrying the video path.
         */
        @JvmField val launcher = VideoAddAudioLauncher()

        @JvmStatic
        fun startActivity(context: Context, type: String) {
            launcher.startActivity(context, type)
        }
    }
}
