/*
 * Reacts to an ffmpeg job that writes a left and a right channel file. It shows the percent in the
 * progress dialog, closes the dialog on error or cancel, and when done passes each output path to
 * MediaScanner.
 */
package app.audio.listeners

import android.view.Gravity
import android.widget.Toast
import app.ffmpeg.FfmpegCallback
import app.share2.MediaScanner
import common.ToastHolder
import com.talritor.noisereduction.base.BaseActivityKt

class AudioSeparateCallback(private val activity: BaseActivityKt<*>, private val leftPath: String, private val rightPath: String) : FfmpegCallback {

    override fun onError(message: String) {
        activity.dismissProgress()

        // Only this one error message gets a toast. The shared ToastHolder toast is reused, so
        // repeats replace its text instead of stacking. The offset is 64 dp rounded to pixels, so
        // density 2.0 gives 128.
        if (message == "找不到文件") {
            if (ToastHolder.toast == null)
                ToastHolder.toast = Toast.makeText(activity, "原音频文件不是立体声文件，无法分离！", Toast.LENGTH_LONG)
            else
                ToastHolder.toast!!.setText("原音频文件不是立体声文件，无法分离！")
            ToastHolder.toast!!.setGravity(Gravity.BOTTOM, 0, (activity.resources.displayMetrics.density * 64.0f + 0.5f).toInt())
            ToastHolder.toast!!.show()
        }
    }

    override fun onFinish() {
        MediaScanner(activity, leftPath, androidx.constraintlayout.core.state.b_2(12))
        MediaScanner(activity, rightPath, androidx.constraintlayout.core.state.a_2(activity, 7))
    }

    override fun onProgress(progress: Int) {
        activity.showProgress("音频正在处理中...${progress}%")
    }

    override fun onCancel() {
        activity.dismissProgress()
    }
}
