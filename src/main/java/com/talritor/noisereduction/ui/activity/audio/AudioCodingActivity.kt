/*
 * Plays an audio file whose path arrives in the intent, then renders a copy in which the range
 * from leftTime to rightTime is covered by a looped bleep sound from the assets. initPlayer
 * creates the MediaPlayer, reads its length into duration and starts a main-thread loop that
 * mirrors playback on the progress bar. bindListeners connects the play, seek and save controls to
 * that player. mixAudio copies the bleep asset to the cache, builds an ffmpeg filter graph from
 * the range and the length, and runs it; on success the result is media-scanned. onResult, the ad
 * callback, also starts mixAudio and increments a stored counter.
 */
package com.talritor.noisereduction.ui.activity.audio

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.databinding.ActivityAudioCodingBinding
import com.talritor.noisereduction.view.HintDialog
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import ad.AdLoader
import ad.ProcessCallback
import app.audio.listeners.ConvertCallback
import app.audio.listeners.ShareListener
import app.callbacks.OnFinishListener
import app.listeners.ActivityCallbacks
import app.share2.MediaScanner
import app.ffmpeg.FfmpegSubscriber
import ffmpeg.MixCallback
import util.EventLogger
import util.FileUtils
import share.QqShareClient
import app.share2.PreferenceStore
import app.share2.LiveDataBus
import app.task.TimeFormat

/**
 * 音频打码
 */
class AudioCodingActivity : BaseActivityKt<ActivityAudioCodingBinding>(),
    ProcessCallback {
    /**
     * Shared by initPlayer, the controls and the lifecycle methods; it is null before initPlayer
     * and after onDestroy, which is why most callers use safe calls.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    /**
     * Length of the input in milliseconds as reported by the player; it stays 0 until initPlayer
     * runs, which would make the filter bound and the -t value 0.
     */
    @JvmField var duration: Long = 0
    /**
     * Start of the bleeped range, compared in the filter against t in seconds; this class never
     * assigns it.
     */
    @JvmField var leftTime = 0
    /**
     * End of the bleeped range in seconds; it must not be below leftTime for the between() checks
     * to select a range.
     */
    @JvmField var rightTime = 0
    /**
     * Path taken from the "type" extra in initPlayer; the output file copies its extension.
     */
    private var inputPath: String? = ""

    /**
     * Built on first use, which here only happens when setDataSource fails.
     */
    private val hintDialog: HintDialog by lazy { HintDialog(this) }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, type: String) {
            // The audio path travels under the extra key "type", which initPlayer reads back as
            // inputPath.
            context.startActivity(Intent(context, AudioCodingActivity::class.java).putExtra("type", type))
        }
    }

    fun mixAudio() {
        showProgress("音频正在处理中...")
        // The output keeps the input's extension, e.g. song.m4a gives a new .m4a file.
        val outputPath = EventLogger.resolvePath(this, FileUtils.createFile(this, "." + FileUtils.getExtension(inputPath.toString()), "音频打码")).toString()

        val assetManager = assets
        // ffmpeg needs a real file path, so the asset is copied into cacheDir, and the copy is
        // rewritten on every call.
        val audioFile = File(cacheDir, "dama.mp3") // 創建一個暫存檔案對象

        try {
            // 從 assets 資料夾中讀取 "dama.mp3" 檔案
            assetManager.open("dama.mp3").use { inputStream ->
                FileOutputStream(audioFile).use { outputStream ->
                    // 將內容從 inputStream 複製到 outputStream
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = inputStream.read(buffer)
                        // read returns -1 at end of stream; a 0 return also ends the copy.
                        if (read <= 0) break
                        outputStream.write(buffer, 0, read)
                    }
                }
            }
        } catch (e: IOException) {
            // A failed copy is only logged, and the command below still runs with this path.
            e.printStackTrace()
        }
// 暫存檔案路徑變數
        val audioFilePath = audioFile.absolutePath
        // loop=-1 repeats the bleep without end so it can cover a range of any length; amix
        // duration=first and -t below cut the output back to the input's length.
        val filter2 = "aloop=loop=-1:size=2e+09"
        // Input 0 is muted inside [leftTime, rightTime] while looped input 1 is muted outside it, so
        // the bleep is heard only in the cut range. Bounds are compared in seconds against t,
        // while duration is in milliseconds and is divided by 1000 (e.g. 95400 ms gives 95).
        val filter1 = "[0:a]volume=enable='between(t,$leftTime,$rightTime)':volume=0[a1];[1:a]$filter2[a2];[a2]volume=enable='between(t,0,$leftTime)':volume=0,volume=enable='between(t,$rightTime,${duration.toInt() / 1000})':volume=0[a3];[a1][a3]amix=inputs=2:duration=first[a4]"
        val cmds = RxFFmpegCommandList()
        cmds.append("-i")
        cmds.append(inputPath)
        cmds.append("-i")
        cmds.append(audioFilePath)
        cmds.append("-filter_complex")
        cmds.append(filter1)
        cmds.append("-map")
        cmds.append("[a4]")
        cmds.append("-t")
        // Whole seconds only, so 95400 ms gives -t 95 and the output stops at 95 seconds.
        cmds.append(((duration.toInt() / 1000).toString()))
        cmds.append(outputPath)
        val callback = object : MixCallback {
            override fun onMixResult(success: Boolean, errorMsg: String?) {
                // Only the dialog dismissal is moved to the UI thread; the branches below run on
                // the thread that delivers the callback.
                runOnUiThread {
                    dismissProgress()
                }
                if (success) {
                    uploadVideo(File(outputPath))
                } else {
                    Log.e("===video_noisereductio", errorMsg.toString())
                }
            }
        }

        Log.i("====FFmpegUtils", "cmds："+ cmds.build())
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmds.build()).b(FfmpegSubscriber(1, callback,"AUDIO_TAG_CODING"))
    }

    /** The bleeped file is scanned into the media store, then the success dialog shows. */
    fun uploadVideo(file: File) {
        MediaScanner(this, file.path, OnFinishListener { ConvertCallback.showResult(this, "LOOK_AUDIO") })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("===","requestCode:"+ requestCode)
        Log.i("===","resultCode:"+ resultCode)
        // Hands share results to the QQ client together with resultCallback.
        QqShareClient.handleActivityResult(requestCode, resultCode, data, resultCallback)
    }

    /**
     * A constructor-time property, so it exists before any activity result can arrive.
     */
    @JvmField val resultCallback = ShareListener(this, 0)

    //回调成功后开始处理音频
    override fun onResult(success: Boolean, errorMsg: String?) {
        if (success) {
            // The mix starts before the counter is updated.
            mixAudio()
            // Counts successful ad results, e.g. a stored 2 becomes 3.
            val watchTvCount = PreferenceStore.getIntOrZero("WATCH_TV_AUDIO_CODING")!!
            val varCount = watchTvCount + 1
            Log.i("=======","WATCH_TV_AUDIO_CODING："+ varCount)
            PreferenceStore.putValue(varCount, "WATCH_TV_AUDIO_CODING")
        } else {
            if (errorMsg != null) {
                Log.e("===video_noisereductio", errorMsg)
            }
        }
    }

    //播放进度条更新
    private val progressRunnable: Runnable = Runnable {
        // Player position and bar max are both in milliseconds, the max being set in initPlayer.
        mediaPlayer?.let { binding.prossBar.progress = it.currentPosition }
        // Reschedules itself every 20 ms, so the loop runs until onDestroy removes it.
        handler.postDelayed(progressRunnable, 20L)
    }

    /**
     * progressRunnable is declared above but only reads handler when it runs, after construction
     * has set this field.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        // Without this removal the 20 ms loop would keep posting after the activity is destroyed.
        handler.removeCallbacks(progressRunnable)
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer != null) {
            mediaPlayer!!.pause()
            // Shows the play icon again because playback is paused.
            binding.viewPlay.setImageResource(R.mipmap.ic_play)
        }
    }

    override fun bindListeners() {
        //剪切
        binding.audioEditView.setOnScrollListener(ActivityCallbacks(this, 0))
        //播放
        binding.viewPlay.setOnClickListener {
            // The icon is not changed here; only completion and onPause set it.
            mediaPlayer?.let { player ->
                if (player.isPlaying) player.pause() else player.start()
            }
        }
        //进度条
        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // progressRunnable moves the bar too; acting only on user drags keeps those
                // updates from seeking the player.
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.bSeekBar.setOnSeekBarChangeListener { progress ->
            mediaPlayer?.seekTo(progress)
        }

        // Save renders directly, without going through onResult.
        binding.saveVideo.setOnClickListener { mixAudio() }
    }

    override fun initPlayer() {
        val decorView = window.decorView
        val option: Int = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        // This write replaces the one above, keeping the fullscreen layout and adding dark status
        // bar icons but leaving out LAYOUT_STABLE.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        //获取上级页面传递的音频路径
        inputPath = intent.getStringExtra("type")

        try {
            // An existing player is only resumed, so calling initPlayer again does not reopen the
            // file.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                try {
                    mediaPlayer!!.setDataSource(inputPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    hintDialog.show("文件错误")
                }
                // prepare blocks until the file is ready and throws if no data source was set; the
                // outer catch logs that.
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
            } else if (!mediaPlayer!!.isPlaying) {
                mediaPlayer!!.start()
            }
            mediaPlayer!!.setOnCompletionListener {
                binding.viewPlay.setImageResource(R.mipmap.ic_play)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The player's millisecond length feeds the edit view, both time labels and the progress
        // bar max.
        binding.audioEditView.setDuration(mediaPlayer!!.duration)
        binding.audioEditView.setThumbWidth(0f)
        duration = mediaPlayer!!.duration.toLong()
        binding.endTime.text = TimeFormat.formatDuration(duration)
        binding.tvEndTime.text = TimeFormat.formatDuration(duration)
        binding.prossBar.max = mediaPlayer!!.duration
        // Removing first keeps a single progress loop scheduled.
        handler.removeCallbacks(progressRunnable)
        handler.postDelayed(progressRunnable, 20L)
        // The observer is empty, so any sticky value is received and ignored.
        LiveDataBus.with("WX_CODE_SHARE")
            .observeSticky(this, Observer<Int> { })
    }

    override fun initUi() {
        setupToolbar(binding.toolbar, "")
        binding.tvTitle.text = "音频打码"
        val showAdvertStatus = PreferenceStore.mmkv!!.a("showAdvert")
        // Only the exact string UserIsVip counts, since the comparison is case-sensitive.
        val isVip = PreferenceStore.getString("LoginSatus", "UserNotLogin").equals("UserIsVip", false)
        // Ads load only for users that are not VIP when the advert flag is set; the mix starts
        // from onResult once the ad callback reports success.
        if (!isVip && showAdvertStatus) {
            AdLoader.loadBanner(this, this, binding.viewAd)
        }
    }
}
