/*
 * Holds shared audio constants and a helper that reads an audio file's duration.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class AudioUtils {

    private static final String TAG = "AudioUtils";

    public static final int SAMPLE_RATE_48000 = 48000;

    public static final int SAMPLE_RATE_44100 = 44100;

    public static final int SAMPLE_RATE_16000 = 16000;

    /**
     * 44100 × 2 channels × 2 bytes × 40 / 1000 = 7056.
     */
    public static final int SIZE_OF_FORTY_MS = 7056; // 44100HZ,频道数2，每个样本采用2bytes计算的40毫秒数据量

    public static final int BIT_DEPTH_8 = 8;

    public static final int BIT_DEPTH = 16;

    public static final int BIT_DEPTH_32 = 32;

    public static final int CHANNEL_COUNT = 2;

    @KeepOriginal
    public static long getDurationTime(String audioFilePath) {
        HAEAudioFormat haeAudioFormat = HmcAudioEncoder.getAudioInfo(audioFilePath);
        AudioDurationParser audioDurationParser = new AudioDurationParser(audioFilePath);
        // The duration from getAudioInfo is used when positive; zero or negative falls back to
        // AudioDurationParser, which is constructed on every call even when not used.
        long durationFromFFmpegNoNumber = haeAudioFormat.getDuration();
        if (durationFromFFmpegNoNumber <= 0) {
            return audioDurationParser.getDuration();
        }
        return durationFromFFmpegNoNumber;
    }
}
