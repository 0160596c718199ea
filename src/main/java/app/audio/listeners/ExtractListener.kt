/*
 * This is the FfmpegCallback for soundtrack extraction. Progress updates the loading text, and
 * each of the three endings closes the loading dialog. On finish, the extracted path is posted on
 * ADD_AUDIO_PATH before the activity finishes, so the add-music screen receives the path as this
 * list closes.
 */
package app.audio.listeners

import app.ffmpeg.FfmpegCallback
import app.share2.LiveDataBus
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.view.HintDialog
import kotlin.jvm.internal.Ref

/**
 * Result of taking the soundtrack out of a video picked for the add-music screen (kind 8, from the
 * video list): the extracted file goes to that screen on "ADD_AUDIO_PATH" and the list closes; a
 * failure shows a hint.
 */
class ExtractListener(
    private val activity: BaseActivityKt<*>,
    private val output: Ref.ObjectRef<String>,
    private val kind: Int
) : FfmpegCallback {

    override fun onProgress(progress: Int) {
        activity.showLoading("音频正在提取中...$progress%")
    }

    override fun onFinish() {
        activity.dismissLoading()
        // output.element is read now, once the job has ended, not when the listener was created.
        LiveDataBus.get("ADD_AUDIO_PATH").postValue(output.element)
        activity.finish()
    }

    /**
     * Cancel only closes the dialog: the screen stays open and nothing is posted.
     */
    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onError(message: String) {
        activity.dismissLoading()
        HintDialog(activity).showMessage("操作失败,请稍后重试！")
    }
}
