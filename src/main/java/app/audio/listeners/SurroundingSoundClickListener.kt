/*
 * Handles two buttons of SurroundingSoundActivity, with mode choosing which. Mode 0 toggles
 * preview playback and its icon. Any other mode converts the activity's file to 5.1 surround. It
 * builds an RxFFmpeg command, runs it through RxFFmpegInvoke, and subscribes an FfmpegSubscriber
 * that wraps a ConvertCallback, which gets the output path in a Ref holder.
 */
package app.audio.listeners

import android.util.Log
import android.view.View
import app.ffmpeg.FfmpegSubscriber
import util.FileUtils
import util.EventLogger
import com.talritor.noisereduction.R
import com.talritor.noisereduction.ui.activity.audio.SurroundingSoundActivity
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlin.jvm.internal.Ref

class SurroundingSoundClickListener(private val activity: SurroundingSoundActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                when {
                    activity.mediaPlayer?.isPlaying == true -> {
                        activity.binding.viewPlay.setImageResource(R.mipmap.ic_play)
                        activity.mediaPlayer!!.pause()
                    }
                    else -> {
                        // The icon changes before playback is tried, so a failed start leaves the
                        // pause icon showing. A null player fails the check and returns, and so
                        // does an IllegalStateException from start. In both cases no progress
                        // updates are scheduled.
                        activity.binding.viewPlay.setImageResource(R.mipmap.ic_zt)
                        try {
                            if (activity.mediaPlayer?.isPlaying == false) {
                                activity.mediaPlayer!!.start()
                            } else
                                return
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                            return
                        }
                        try {
                            // Removing pending callbacks first keeps a single progressUpdater
                            // queued, so repeated taps never run it twice. It fires 20 ms later.
                            activity.progressHandler.removeCallbacks(activity.progressUpdater)
                            activity.progressHandler.postDelayed(activity.progressUpdater, 20)
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }

                    }
                }
            }
            else -> {
                activity.showProgress("音频正在处理中...")
                val surrSoundFile = Ref.ObjectRef<String>().apply {
                    element = EventLogger.resolvePath(activity, FileUtils.createFile(activity, ".mp3", "立体声环绕")).toString()
                }
                val inputPath = activity.filePath!!
                val outputPath = surrSoundFile.element
                val commandList = RxFFmpegCommandList()
                commandList.append("-i")
                commandList.append(inputPath)
                // Upmix the stereo channels to 5.1 surround
                commandList.add("-filter_complex")
                // FL and FR feed both the front and back pairs, while centre and LFE each take
                // half of both. For example, FL 0.4 and FR 0.2 give 0.3 on each.
                commandList.add("pan=5.1|FL=FL|FR=FR|FC=0.5*FL+0.5*FR|LFE=0.5*FL+0.5*FR|BL=FL|BR=FR")
                commandList.add("-preset")
                commandList.add("superfast")
                commandList.add(outputPath)
                val cmds = commandList.build()
                val callback = ConvertCallback(activity, surrSoundFile, 4)
                Log.i("====FFmpegUtils", "cmds：$cmds")
                RxFFmpegInvoke.getInstance().runCommandRxJava(cmds)
                    .subscribe(FfmpegSubscriber(1, callback, "AUDIO_TAG_SURROUNDING_SOUND"))
            }
        }
    }
}
