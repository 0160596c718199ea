/*
 * Converts a caller-supplied source AudioSample to one shared target description, built with S16
 * format and 16000, through AudioSampleConvertor.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * To convert to 16 khz
 *
 */
@KeepOriginal
public class Audio16KConvertor extends AudioSampleConvertor {
    private static final AudioSample AUDIO_16_K =
            new AudioSample(HmcAudioSampleFormat.HMC_SAMPLE_FMT_S16, 16000, 2);

    public Audio16KConvertor(AudioSample src) {
        super(src, AUDIO_16_K);
    }
}
