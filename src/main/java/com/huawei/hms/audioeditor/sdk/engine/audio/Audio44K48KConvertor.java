/*
 * AudioSampleConvertor fixed to convert an S16 description at 44100 into an S16 description at
 * 48000; it takes no arguments.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class Audio44K48KConvertor extends AudioSampleConvertor {
    private static final AudioSample AUDIO_44_K =
            new AudioSample(HmcAudioSampleFormat.HMC_SAMPLE_FMT_S16, 44100, 2);

    public Audio44K48KConvertor() {
        super(AUDIO_44_K, new AudioSample(HmcAudioSampleFormat.HMC_SAMPLE_FMT_S16, 48000, 2));
    }
}
