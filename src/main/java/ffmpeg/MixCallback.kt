/*
 * Folds FfmpegCallback's four events into one onMixResult call, so implementers write a single
 * method and progress is ignored.
 */
package ffmpeg

import app.ffmpeg.FfmpegCallback

/**
 * FFmpeg callback that reports one result: finish as success, error or cancel as failure.
 */
interface MixCallback : FfmpegCallback {
    fun onMixResult(success: Boolean, errorMsg: String?)

    override fun onFinish() = onMixResult(true, null)

    override fun onProgress(progress: Int) {}

    /**
     * A cancel counts as a failure with a null message, while an error passes FFmpeg's message on.
     */
    override fun onCancel() = onMixResult(false, null)

    override fun onError(message: String) = onMixResult(false, message)
}
