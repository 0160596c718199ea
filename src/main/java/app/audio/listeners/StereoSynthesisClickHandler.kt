/*
 * Handles the clicks of the stereo synthesis screen, with each instance bound to one control
 * through action and all state kept on the shared StereoSynthesisActivity. The play actions toggle
 * one of three players and its progress ticker on the activity's handlers. The switch action swaps
 * which of audioPaths is treated as left or right and rebuilds both players. The merge action
 * builds and runs an FFmpeg mix of the two files. Any unlisted action toggles the activity's
 * playing flag, which the merge reads as its loop switch.
 */
package app.audio.listeners

import android.util.Log
import android.view.View
import app.ffmpeg.FfmpegSubscriber
import com.talritor.noisereduction.R
import com.talritor.noisereduction.ui.activity.audio.StereoSynthesisActivity
import com.talritor.noisereduction.view.FavorableCommentDialog
import flags.FeatureFlags
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import util.FileUtils
import util.resolvePath

/**
 * Click handling of the stereo synthesis screen; [action] selects which control was pressed.
 */
class StereoSynthesisClickHandler(
    private val activity: StereoSynthesisActivity,
    private val action: Int,
) : View.OnClickListener {
    /**
     * These action codes are passed to the constructor, and each selects one branch of onClick;
     * any code not listed here falls to the final else branch.
     */
    companion object {
        private const val ACTION_MAIN_PLAY = 0

        private const val ACTION_PLAY_LEFT = 1

        private const val ACTION_PLAY_RIGHT = 2

        private const val ACTION_SWITCH_CHANNEL = 3

        private const val ACTION_MERGE = 4
    }

    override fun onClick(view: View) {
        when (action) {
            ACTION_MAIN_PLAY -> {
                Log.i("=====", "1111")
                // A player that exists and is playing is paused, and its button shows ic_play.
                // Every other state, including no player yet, takes the start path below.
                if (activity.mergedPlayer != null && activity.mergedPlayer!!.isPlaying) {
                    Log.i("=====", "2222")
                    activity.binding.viewPlay.setCompoundDrawablesWithIntrinsicBounds(
                        activity.getDrawable(R.mipmap.ic_play),
                        null, null, null
                    )
                    activity.mergedPlayer!!.pause()
                } else {
                    //设置播放键样式
                    activity.binding.viewPlay.setCompoundDrawablesWithIntrinsicBounds(
                        activity.getDrawable(R.mipmap.ic_zt),
                        null, null, null
                    )
                    // The icon is already switched to ic_zt before these checks, so a null player
                    // leaves the button showing ic_zt without starting playback.
                    try {
                        //检测到按键有播放后，执行播放音乐
                        if (activity.mergedPlayer == null) return
                        if (activity.mergedPlayer!!.isPlaying) return
                        Log.i("=====", "333")
                        activity.mergedPlayer!!.start()
                        // Removing any pending mergedTicker before posting keeps a single ticker
                        // chain on handler, and the first tick runs 20 ms after start.
                        activity.handler.run {
                            removeCallbacks(activity.mergedTicker)
                            postDelayed(activity.mergedTicker, 20)
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }

            // This is the same toggle as the merged player, applied to leftPlayer with its own
            // leftTicker on leftProgressHandler, so it runs separately from the other players.
            ACTION_PLAY_LEFT -> {
                if (activity.leftPlayer != null && activity.leftPlayer!!.isPlaying) {
                    activity.binding.viewPlayLeft.setImageResource(R.mipmap.ic_play)
                    activity.leftPlayer!!.pause()
                } else {
                    //设置播放键样式
                    activity.binding.viewPlayLeft.setImageResource(R.mipmap.ic_zt)
                    //检测到按键有播放后，执行播放音乐
                    try {
                        if (activity.leftPlayer == null) return
                        if (activity.leftPlayer!!.isPlaying) return
                        activity.leftPlayer!!.start()
                        activity.leftProgressHandler.run {
                            removeCallbacks(activity.leftTicker)
                            postDelayed(activity.leftTicker, 20)
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }


            // This mirrors the left branch for rightPlayer, rightTicker and rightProgressHandler.
            ACTION_PLAY_RIGHT -> {
                if (activity.rightPlayer != null && activity.rightPlayer!!.isPlaying) {
                    activity.binding.viewPlayRight.setImageResource(R.mipmap.ic_play)
                    activity.rightPlayer!!.pause()
                } else {
                    //设置播放键样式
                    activity.binding.viewPlayRight.setImageResource(R.mipmap.ic_zt)
                    //检测到按键有播放后，执行播放音乐
                    try {
                        if (activity.rightPlayer == null) return
                        if (activity.rightPlayer!!.isPlaying) return
                        activity.rightPlayer!!.start()
                        activity.rightProgressHandler.run {
                            removeCallbacks(activity.rightTicker)
                            postDelayed(activity.rightTicker, 20)
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }

            // When leftPath is audioPaths[0], the pair becomes (audioPaths[1], audioPaths[0]);
            // otherwise it is reset to the original order, so repeated clicks alternate between
            // the two orders.
            ACTION_SWITCH_CHANNEL -> {
                if (activity.leftPath == activity.audioPaths[0]) {
                    activity.leftPath = activity.audioPaths[1]
                    activity.rightPath = activity.audioPaths[0]

                    // Both players are stopped, released and nulled before prepareRightPlayer and
                    // prepareLeftPlayer run, so the only players left are the ones built after
                    // leftPath and rightPath have changed.
                    if (activity.leftPlayer != null) {
                        activity.leftPlayer!!.stop()
                        activity.leftPlayer!!.release()
                        activity.leftPlayer = null
                    }

                    if (activity.rightPlayer != null) {
                        activity.rightPlayer!!.stop()
                        activity.rightPlayer!!.release()
                        activity.rightPlayer = null
                    }
                    activity.prepareRightPlayer()
                    activity.prepareLeftPlayer()

                    activity.binding.viewLeftAudio.text = FileUtils.getFileName(activity.leftPath!!)
                    activity.binding.viewRightAudio.text = FileUtils.getFileName(activity.rightPath!!)

                    // The time labels and both progress views restart at zero so they no longer
                    // show the position of the released players.
                    activity.binding.startTimeLeft.text = "00:00"
                    activity.binding.startTimeRight.text = "00:00"

                    activity.binding.audioEditView.updateProgress(0)
                    activity.binding.audioEditView02.updateProgress(0)
                } else {
                    activity.leftPath = activity.audioPaths[0]
                    activity.rightPath = activity.audioPaths[1]
                    if (activity.leftPlayer != null) {
                        activity.leftPlayer!!.stop()
                        activity.leftPlayer!!.release()
                        activity.leftPlayer = null
                    }

                    if (activity.rightPlayer != null) {
                        activity.rightPlayer!!.stop()
                        activity.rightPlayer!!.release()
                        activity.rightPlayer = null
                    }


                    activity.prepareRightPlayer()
                    activity.prepareLeftPlayer()

                    activity.binding.viewLeftAudio.text = FileUtils.getFileName(activity.leftPath!!)
                    activity.binding.viewRightAudio.text = FileUtils.getFileName(activity.rightPath!!)

                    activity.binding.startTimeLeft.text = "00:00"
                    activity.binding.startTimeRight.text = "00:00"

                    activity.binding.audioEditView.updateProgress(0)
                    activity.binding.audioEditView02.updateProgress(0)
                }
            }

            ACTION_MERGE -> {
                // When the flag is on, the dialog is shown instead of merging, and no progress
                // indicator or FFmpeg run starts.
                if (FeatureFlags.isEnabled("audio_tag_stereosynthesis")) {
                    FavorableCommentDialog(activity).show()
                } else {
                    activity.showProgress("音频正在处理中...")
                    val outputFilePath = activity.resolvePath(FileUtils.createFile(activity, ".mp3", "立体声合成")).toString()

                    val audio1: String
                    val audio2: String


                    // audio1 becomes the longer of the two files and audio2 the other one. On
                    // equal durations, left is audio1 and the loop flag is cleared. Example: left
                    // 30 s and right 10 s give audio1 = left and audio2 = right.
                    if (FileUtils.getMediaInfo(activity.leftPath).duration >
                        FileUtils.getMediaInfo(activity.rightPath).duration){
                        audio1 = activity.leftPath.toString()
                        audio2 = activity.rightPath.toString()
                    }else if (FileUtils.getMediaInfo(activity.leftPath).duration ==
                        FileUtils.getMediaInfo(activity.rightPath).duration){
                        audio1 = activity.leftPath.toString()
                        audio2 = activity.rightPath.toString()
                        activity.playing = false
                    }else{
                        audio1 = activity.rightPath.toString()
                        audio2 = activity.leftPath.toString()
                    }

                    // The flag is written on the activity itself, so isLoop below reads false, and
                    // so does every later read of playing.
                    val type = activity.activeTrack
                    if (type == 1){
                        activity.playing = false
                    }

                    val leftVolume = activity.leftVolume
                    val rightVolume = activity.rightVolume
                    val isLoop = activity.playing

                    var cmdlist = RxFFmpegCommandList()
                    // Each volume follows its file, not its input position: volume1 belongs to
                    // whichever side's file is audio1. With left 30 s and right 10 s, volume1 =
                    // leftVolume and volume2 = rightVolume; swap the durations and the volumes
                    // swap too.
                    val volume1 = if (audio1 == activity.leftPath.toString()) leftVolume else rightVolume
                    val volume2 = if (audio1 == activity.leftPath.toString()) rightVolume else leftVolume
                    if (type == 0){
                        cmdlist.append("-i")
                        cmdlist.append(audio1)
                        cmdlist.append("-i")
                        cmdlist.append(audio2)
                        // Here audio1 is input 0, so amix duration=first ends the output when
                        // audio1, the longer file, ends.
                        cmdlist.add("-filter_complex")
                        if (isLoop){
                            // The first input is mixed down to stereo with c0<c0+c1 and c1<c2+c3,
                            // then its own file's volume is applied. The second input gets its own
                            // file's volume and repeats forever through aloop=-1. With amix
                            // duration=first, the output stops when the first amix input ends.
                            cmdlist.add("[0:a]pan=stereo|c0<c0+c1|c1<c2+c3[a];[a]volume=$volume1[a1];[1:a]volume=$volume2[a2];[a2]aloop=loop=-1:size=2e+09[aud2];[a1][aud2]amix=inputs=2:duration=first")
                        }else{
                            // Without looping, the volume is applied before the pan, and the
                            // shorter second input just ends early inside the mix while audio1
                            // sets the length.
                            cmdlist.add("[0:a]volume=$volume1[a];[a]pan=stereo|c0<c0+c1|c1<c2+c3[a1];[1:a]volume=$volume2[a2];[a1][a2]amix=inputs=2:duration=first")
                        }
                    }else{
                        // For any other activeTrack the inputs are reversed, making audio2 input 0
                        // and audio1 input 1. The filters still pan and scale [1:a], so audio1
                        // keeps volume1 and the pan.
                        cmdlist.append("-i")
                        cmdlist.append(audio2)
                        cmdlist.append("-i")
                        cmdlist.append(audio1)

                        cmdlist.add("-filter_complex")
                        // Looping can only happen here when activeTrack is neither 0 nor 1,
                        // because a value of 1 cleared playing above.
                        if (isLoop){
                            cmdlist.add("[1:a]pan=stereo|c0<c0+c1|c1<c2+c3[a];[a]volume=$volume1[a1];[0:a]volume=$volume2[a2];[a2]aloop=loop=-1:size=2e+09[aud2];[aud2][a1]amix=inputs=2:duration=first")
                        }else{
                            // The second input's stream [a2] is listed first in amix, so
                            // duration=first now ends the output with audio2, the shorter file.
                            // For example, left 30 s and right 10 s with activeTrack 1 give a 10 s
                            // result.
                            cmdlist.add("[1:a]pan=stereo|c0<c0+c1|c1<c2+c3[a];[a]volume=$volume1[a1];[0:a]volume=$volume2[a2];[a2][a1]amix=inputs=2:duration=first")
                        }
                    }

                    // The preset and the output path close the argument list, and ConvertCallback
                    // is given the same output path through the FfmpegSubscriber.
                    cmdlist.add("-preset")
                    cmdlist.add("superfast")
                    cmdlist.add(outputFilePath)
                    val ffMpegCallback =
                        ConvertCallback(activity, outputFilePath, 3)

                    val cmds = cmdlist.build()
                    Log.i("====FFmpegUtils", "cmds：$cmds")
                    RxFFmpegInvoke.getInstance()
                        .runCommandRxJava(cmds)
                        .subscribe(
                            FfmpegSubscriber(
                                1,
                                ffMpegCallback,
                                "audio_tag_stereosynthesis"
                            )
                        )

                }
            }

            else -> {
                // Any action outside the listed codes toggles activity.playing and its check icon,
                // and the merge branch reads that flag as isLoop.
                if (activity.playing) {
                    activity.playing = false
                    activity.binding.ivCheck.setImageDrawable(activity.getDrawable(R.mipmap.check_no))
                } else {
                    activity.playing = true
                    activity.binding.ivCheck.setImageDrawable(activity.getDrawable(R.mipmap.check_yes))
                }

            }
        }
    }


}
