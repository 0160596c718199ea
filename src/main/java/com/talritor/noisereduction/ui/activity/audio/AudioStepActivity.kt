/*
 * Plays an audio file passed in the "type" extra and re-encodes it at a chosen tempo with FFmpeg's
 * atempo filter. loadData prepares and starts a MediaPlayer, sizes the edit view, seek bar and
 * end-time label from its duration, and starts a ticker on a main-looper handler. onResult, the
 * ProcessCallback hook, starts the re-encode on success and increments a counter in preferences.
 * changeSpeed creates the output file and hands it, inside a Ref, to ConvertCallback. onPause
 * pauses the player, and onDestroy releases it and removes the ticker.
 */
package com.talritor.noisereduction.ui.activity.audio

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Looper
import android.util.Log
import android.view.View

import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.databinding.ActivityAudioStepBinding
import com.talritor.noisereduction.view.HintDialog

import util.EventLogger
import util.FileUtils

import app.viewbinding.ResultDispatcher

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke

import kotlin.jvm.internal.Ref

import app.listeners.ActivityCallbacks
import app.listeners.DialogProvider
import app.listeners.LiveDataObserverWrapper

import app.audio.listeners.AudioPlayCallback
import app.audio.listeners.ConvertCallback
import app.audio.listeners.ShareListener
import app.audio.listeners.StepPlayClickListener
import app.audio.listeners.StepSeekBarListener

import app.share2.LiveDataBus
import app.share2.PreferenceStore

import share.QqShareClient

import ad.AdLoader
import ad.ProcessCallback

import app.ffmpeg.FfmpegSubscriber

import u.PlaybackTicker

import app.task.TimeFormat

import app.handler.MessageHandler

class AudioStepActivity : BaseActivityKt<ActivityAudioStepBinding>(), ProcessCallback {

    /**
     * The player stays null until loadData creates it, and onDestroy sets it back to null after
     * release.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    var audioPath: String? = ""
    private val lazyHintDialog by lazy(DialogProvider(this, 7))
    /**
     * This is the tempo factor written into the atempo filter; 1.0 keeps the speed, and 1.5
     * produces the filter argument "atempo=1.5".
     */
    @JvmField var playbackSpeed = 1.0f
    /**
     * The handler runs on the main looper, so progressRunnable runs on the UI thread; onDestroy
     * removes it so it does not run after the player is released.
     */
    @JvmField val progressHandler = MessageHandler(this, Looper.getMainLooper(), 4)
    @JvmField val progressRunnable = PlaybackTicker(this, 12)
    @JvmField val activityResultListener = ShareListener(this, 2)

    /**
     * On success this starts the re-encode and raises WATCH_TV_AUDIO_STEP by one, for example from
     * 0 to 1. On failure it only logs, and only when a message is given.
     */
    override fun onResult(success: Boolean, errorMessage: String?) {
        if (success) {
            changeSpeed()
            val audioVesionToo = "WATCH_TV_AUDIO_STEP"
            val count = PreferenceStore.getIntOrZero(audioVesionToo)!!
            val newCount = count + 1
            Log.i("=======", "WATCH_TV_AUDIO_STEP：" + newCount)
            PreferenceStore.putValue(newCount, audioVesionToo)
        } else {
            if (errorMessage != null) {
                Log.e("===video_noisereductio", errorMessage)
            }
        }
    }

    override fun setListeners() {
        binding.audioEditView.setOnScrollListener(ActivityCallbacks(this, 2))
        binding.viewPlay.setOnClickListener(StepPlayClickListener(this, 0))
        binding.prossBar.setOnSeekBarChangeListener(StepSeekBarListener(this, 1))
        binding.saveVideo.setOnClickListener(StepPlayClickListener(this, 1))
    }

    override fun loadData() {

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The path comes from the "type" extra set by startActivity and may be null if the extra
        // is absent.
        audioPath = intent.getStringExtra("type")

        try {
            // An existing player is reused and restarted only if it is not already playing; a new
            // one is prepared and started at once.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                try {
                    mediaPlayer!!.setDataSource(audioPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    (lazyHintDialog as HintDialog).showMessage("文件错误")
                }
                // prepare() is synchronous and blocks the main thread until the file is ready; any
                // exception it throws is caught by the outer try.
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
            } else {
                if (!mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.start()
                }
            }

            // The completion listener is set on both paths, new player or reused one.
            mediaPlayer!!.setOnCompletionListener(AudioPlayCallback(this, 6))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /*设置音频总时*/
        binding.audioEditView.setDuration(mediaPlayer!!.duration)

        binding.audioEditView.setThumbWidth(0f)

        // Duration is in milliseconds; the seek bar max uses the same unit, so a 90500 ms file
        // gives max 90500, and progress maps one to one to player position.
        val duration = mediaPlayer!!.duration.toLong()

        binding.endTime.text = TimeFormat.formatDuration(duration)
        binding.prossBar.setMax(mediaPlayer!!.duration)
        // Removing the callback first keeps a repeated loadData from queueing a second ticker; the
        // first tick comes 20 ms after posting.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.postDelayed(progressRunnable, 20)

        // A sticky observer also receives the last value posted before it subscribed.
        LiveDataBus.get("WX_CODE_SHARE").observeSticky(
            this,
            LiveDataObserverWrapper(3, ResultDispatcher(this, 4))
        )

        // The banner loads only when the value read under showAdvert is true and the login status
        // is not exactly "UserIsVip"; the comparison is case-sensitive.
        val isOne = PreferenceStore.mmkv!!.a("showAdvert")
        val isVip = PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin")
        if (!isVip.equals("UserIsVip", false) && isOne) {
            AdLoader.loadBanner(this, this, binding.viewAd)
        }
    }


    /**
     * For input a.mp3 at speed 1.5, the command is "-i a.mp3 -filter:a atempo=1.5 <out>.mp3",
     * because the output file takes the input's extension. The output path sits in an ObjectRef so
     * ConvertCallback can read it, and the FFmpeg result goes to a subscriber tagged
     * AUDIO_TAG_STEP.
     */
    fun changeSpeed() {
        showLoading("音频正在处理中...")
        val audioPathNew = Ref.ObjectRef<String>()
        audioPathNew.element =
            EventLogger.resolvePath(
                this,
                FileUtils.createFile(
                    this,
                    "." + FileUtils.getExtension(audioPath.toString()),
                    "音频变速"
                )
            ).toString()  //输出路径

        val cmdlist = RxFFmpegCommandList()
        cmdlist.append("-i")
        cmdlist.append(audioPath)
        cmdlist.append("-filter:a")
        cmdlist.append("atempo=" + playbackSpeed)
        cmdlist.append(audioPathNew.element)
        val commands = cmdlist.build()
        val callback = ConvertCallback(this, audioPathNew, 2)
        Log.i("====FFmpegUtils", "cmds：" + commands)
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
            .b(FfmpegSubscriber(1, callback, "AUDIO_TAG_STEP"))
    }

    /**
     * Results are forwarded to QqShareClient together with activityResultListener, after logging
     * both codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("===", "requestCode:" + requestCode.toString())
        Log.i("===", "resultCode:" + resultCode.toString())
        QqShareClient.handleResult(requestCode, resultCode, data, activityResultListener)
    }


    /**
     * The speed seek bar gets StepSeekBarListener code 0, and the playback seek bar gets code 1 in
     * setListeners.
     */
    override fun initView() {
        initToolbar(binding.toolbar, "")
        binding.tvTitle.text = "音频变速"
        binding.prossStep.setOnSeekBarChangeListener(StepSeekBarListener(this, 0))

    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped, released and set to null, so no later call uses a released
        // instance.
        mediaPlayer?.let {
            it.stop() // 停止播放
            it.release() // 释放资源
            mediaPlayer = null
        }
        progressHandler.removeCallbacks(progressRunnable)
    }

    override fun onPause() {
        super.onPause()
        // The player is paused, not stopped, so it keeps its position, and the button icon
        // switches back to play.
        mediaPlayer?.let {
            it.pause()
            binding.viewPlay.setImageResource(R.mipmap.ic_play)
        }

    }

    companion object {
        /**
         * The file path is sent under the extra key "type", which loadData reads.
         */
        @JvmStatic
        fun startActivity(context: Context, path: String) {
            val intent = Intent(context, AudioStepActivity::class.java)
            intent.putExtra("type", path)
            context.startActivity(intent)
        }
    }

}
