/*
 * When the confirm dialog is accepted, extracts the audio of one listed video into a new .mp3 file
 * with FFmpeg. The source path comes from the shared list holder at the fixed position. The output
 * file is created and resolved first. The command "-i source -vn -vcodec copy -preset superfast
 * output" is then run through RxFFmpegInvoke, with an FfmpegSubscriber that wraps an
 * ExtractListener. Cancelling does nothing.
 */
package app.ui

import android.util.Log
import app.audio.listeners.ExtractListener
import app.dialog.click.ConfirmListener
import app.ffmpeg.FfmpegSubscriber
import util.EventLogger
import util.FileUtils
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.ui.activity.video.VideoListActivity
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlin.jvm.internal.Ref

class AudioExtractRunner(
    private val activity: VideoListActivity,
    private val progressRef: Ref.ObjectRef<List<MediaInfo>>,
    private val position: Int
) : ConfirmListener {
    /**
     * The position must still be a valid index into the current list, or the lookup throws before
     * any loading indicator appears.
     */
    override fun onConfirm2() {
        val str = progressRef.element[position].path
        this.activity.showLoading("音频正在提取中...")
        val objectRef = Ref.ObjectRef<String>()
        // The output file is created before the command is built, because its resolved path is the
        // last FFmpeg argument and the same holder is handed to ExtractListener.
        objectRef.element = EventLogger.resolvePath(this.activity, FileUtils.createFile(this.activity, ".mp3", "提取音频")).toString()
        val cmds2 = RxFFmpegCommandList()
        cmds2.add("-i")
        cmds2.add(str)
        cmds2.add("-vn")
        cmds2.add("-vcodec")
        cmds2.add("copy")
        cmds2.append("-preset")
        cmds2.append("superfast")
        cmds2.add(objectRef.element as String)
        val eventListener = ExtractListener(this.activity, objectRef, 8)
        val cmds = cmds2.build()
        Log.i("====FFmpegUtils", "cmds：$cmds")
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmds).subscribe(FfmpegSubscriber(1, eventListener, ""))
    }

    override fun onCancel2() {
    }
}
