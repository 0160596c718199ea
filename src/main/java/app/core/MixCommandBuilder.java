/*
 * Builds, without running it, the argument array that mixes a music track into a video's sound at
 * two volume factors while keeping the picture. The filter graph scales each input's audio and
 * mixes the two. The maps send the mix and the untouched first video stream to the output. A video
 * with no audio stream leaves [0:a] unmatched, and FFmpeg then fails.
 */
package app.core;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

/**
 * The FFmpeg command that mixes a music file into a video's soundtrack. It stood inside CryptoUtil, a merge of
 * the crash-report SDK's helpers that nothing starts; the app's one caller (VideoAddAudioActivity) reads it here.
 */
public final class MixCommandBuilder {

    /**
     * The volumes are inserted through float-to-string conversion, so 1f becomes "1.0".
     */
    public static String[] buildMixCommand(String srcFilePath, String musicFilePath, float mainVolume, float musicVolume, String outFilePath) {
      //  -i ${video} -i ${audio} -filter_complex ${volume_str1}${volume_str2}${ff}${amix} -map "[aud3]" -ac 2 -c:v copy -map 0:v:0 ${out}
        String volume_str1 = "[0:a]volume="+ mainVolume +"[aud1];";
        // volume multiplies each input's level. For example, mainVolume 1f and musicVolume 0.5f
        // give [0:a]volume=1.0[aud1];[1:a]volume=0.5[aud2];, which keeps the video's sound and
        // halves the music.
        String volume_str2 = "[1:a]volume="+ musicVolume +"[aud2];";
        // The labels feed amix in this order, so "first" in duration=first means the video's
        // sound.
        String ff = "[aud1][aud2]";
        // duration=first stops the mix when the first input's audio ends, so the music is cut to
        // the video's length.
        String amix = "amix=inputs=2:duration=first[aud3]";
        //[0:a]volume=10[aud1];[1:a]volume=1[aud2];[aud1][aud2]amix=inputs=2:duration=first[aud3]
        String filter = volume_str1 + volume_str2 + ff + amix;
        // The -ac 2 below forces a two-channel result, whatever the inputs carry.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        // The audio map takes the mixed stream; -c:v copy with 0:v:0 passes the first video stream
        // through without re-encoding. The output path must be last.
        cmdlist.append("-i")
                .append(srcFilePath)
                .append("-i")
                .append(musicFilePath)
                .append("-filter_complex")
                .append(filter)
                .append("-map")
                .append("[aud3]")
                .append("-ac")
                .append("2")
                .append("-c:v")
                .append("copy")
                .append("-map")
                .append("0:v:0")
                .append(outFilePath);
        String[] commands = cmdlist.build();
        return commands;
    }
}
