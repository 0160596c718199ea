/*
 * The FFmpeg runner reports through the four FfmpegCallback methods, and finish, cancel and error
 * all close the loading dialog. On finish, the output file goes to MediaScanner, and showResult
 * runs only from the scanner's finish listener, so the works lists reload after the file is in the
 * media store. Kind only picks the wording and the works list that 查看 opens: 5 means video, and
 * every other kind means audio.
 */
package app.audio.listeners

import app.callbacks.OnFinishListener
import app.dialog.click.ConfirmListener
import app.ffmpeg.FfmpegCallback
import app.share2.LiveDataBus
import app.share2.MediaScanner
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.view.ConfirmDialog
import com.talritor.noisereduction.view.HintDialog
import kotlin.jvm.internal.Ref

/**
 * Result of an FFmpeg job on a tool screen: progress in the loading dialog, then the output is
 * scanned into the media store and the success dialog offers the works list; a failure shows a
 * hint. Kinds: 1 surround from the audio list, 2 audio speed, 3 stereo synthesis, 4 surround
 * screen, 5 video with added audio.
 */
class ConvertCallback(private val activity: BaseActivityKt<*>, private val output: Any?, private val kind: Int) :
    FfmpegCallback {

    /**
     * output is either a Ref.ObjectRef, whose element is read at the moment of use, or a plain
     * path. Either way toString gives the path, and a null value gives "null".
     */
    private val outputPath: String
        get() = (if (output is Ref.ObjectRef<*>) output.element else output).toString()

    override fun onProgress(progress: Int) {
        // The percent is appended to the text; for example, 45 on an audio job shows
        // 音频正在处理中...45%.
        activity.showLoading((if (kind == 5) "视频正在处理中..." else "音频正在处理中...") + progress + "%")
    }

    override fun onFinish() {
        activity.dismissLoading()
        MediaScanner(activity, outputPath, OnFinishListener {
            // This runs when the scan finishes, not when FFmpeg does.
            showResult(activity, if (kind == 5) "LOOK_VIDEO" else "LOOK_AUDIO")
        })
    }

    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onError(message: String) {
        activity.dismissLoading()
        HintDialog(activity).showMessage("操作失败,请稍后重试！")
    }

    companion object {
        /**
         * Success dialog of the tool screens, after the works lists are told to reload (the
         * channels the batch callbacks post); "查看" opens the works list through [look].
         */
        @JvmStatic
        fun showResult(activity: BaseActivityKt<*>, look: String) {
            activity.dismissLoading()
            // Both works lists are told to reload on every success, whatever was made; channel
            // names are used exactly as written, including the leading space.
            LiveDataBus.get(" REFRESH_AUDIO_CONVER").postValue(" REFRESH_AUDIO_CONVER")
            LiveDataBus.get("REFRESH_VIDEO_CONVER").postValue("REFRESH_VIDEO_CONVER")
            ConfirmDialog(activity, object : ConfirmListener {
                override fun onConfirm2() {
                    // 查看 posts look, for example LOOK_VIDEO, to the works list and then closes
                    // this tool screen; cancel leaves the user on it.
                    LiveDataBus.get(look).postValue(look)
                    activity.finish()
                }

                override fun onCancel2() {}
            }).fillAndShow("处理成功", "处理好的文件可在“作品”列表中查看", "查看")
        }
    }
}
