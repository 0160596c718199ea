/*
 * Starts one FFmpeg run on a single audio file after the user confirms a dialog, with mode
 * choosing the job: 0 upmixes to a six-channel surround MP3, and any other value splits the input
 * into a left MP3 and a right MP3. Each branch shows a progress indicator, builds its output paths
 * through FileUtils.createFile and resolvePath, and assembles the argument list. It then
 * subscribes an FfmpegSubscriber that passes results to the matching callback, which is given the
 * output path or paths.
 */
package app.audio.listeners

import android.util.Log
import app.dialog.click.ConfirmListener
import app.ffmpeg.FfmpegSubscriber
import com.talritor.noisereduction.base.BaseActivityKt
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import util.FileUtils
import util.resolvePath

/**
 * Runs the chosen FFmpeg job on [audioFilePath] (a row of the audio list or a file picked in the
 * phone's folders): mode 0 builds a surround mix, any other mode splits the file into its left
 * and right channels.
 */
class FfmpegAudioTask(
    private val activity: BaseActivityKt<*>,
    private val audioFilePath: String?,
    private val mode: Int,
) : ConfirmListener {
    /**
     * Runs only on confirmation. audioFilePath must be non-null here: the !! throws before any
     * command is built, and the progress indicator is already showing by then.
     */
    override fun onConfirm2() {
        when (mode) {
            0 -> {
                activity.showProgress("音频正在处理中...")
                val outputFilePath = activity.resolvePath(FileUtils.createFile(activity, ".mp3", "立体声环绕")).toString()
                val cmdlist = RxFFmpegCommandList()
                cmdlist.append("-i")
                cmdlist.append(audioFilePath!!)
                cmdlist.add("-filter_complex")
                // The FFmpeg pan filter builds a 5.1 layout: front left and right copy the input's
                // channels, centre and LFE each take half of left plus half of right, and the back
                // pair repeat the front pair.
                cmdlist.add("pan=5.1|FL=FL|FR=FR|FC=0.5*FL+0.5*FR|LFE=0.5*FL+0.5*FR|BL=FL|BR=FR")
                cmdlist.add("-preset")
                cmdlist.add("superfast")
                cmdlist.add(outputFilePath)
                val ffMpegCallback = ConvertCallback(activity, outputFilePath, 1)
                val cmds = cmdlist.build()
                Log.i("====FFmpegUtils", "cmds：$cmds")
                RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(cmds)
                    .subscribe(
                        FfmpegSubscriber(
                            1,
                            ffMpegCallback,
                            "AUDIO_TAG_SURROUNDING_SOUND"
                        )
                    )
            }


            else -> {
                activity.showProgress("音频正在处理中...")
                val leftPath = activity.resolvePath(FileUtils.createFile(activity, ".mp3", "左声道")).toString()
                val rightPath = activity.resolvePath(FileUtils.createFile(activity, ".mp3", "右声道")).toString()
                val cmdlist = RxFFmpegCommandList()
                cmdlist.append("-i")
                cmdlist.append(audioFilePath!!)
                // The -map_channel value is file.stream.channel, so 0.0.0 sends channel 0 of input
                // 0's first stream to the output path that follows it and 0.0.1 sends channel 1,
                // which lets one run write both files.
                cmdlist.add("-map_channel")
                cmdlist.add("0.0.0")
                cmdlist.add(leftPath)
                cmdlist.add("-map_channel")
                cmdlist.add("0.0.1")
                cmdlist.add(rightPath)
                val ffMpegCallback = AudioSeparateCallback(activity, leftPath, rightPath)
                val cmds = cmdlist.build()
                Log.i("====FFmpegUtils", "cmds：$cmds")
                RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(cmds)
                    .subscribe(
                        FfmpegSubscriber(
                            1,
                            ffMpegCallback,
                            "AUDIO_TAG_STEREOSEPARATION"
                        )
                    )
            }
        }
    }

    /**
     * Cancelling starts nothing, so no progress indicator is shown and no output file is created.
     */
    override fun onCancel2() {}
}
