package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Describes the audio frame format input parameters
 *
 */
@KeepOriginal
public class AudioSample {
    /**
     * Samples per second per channel; the converter multiplies it by channel count and bit depth
     * to size its 40 ms priming buffers, so it is expected to be positive.
     */
    private int mSampleRate;

    /**
     * Channels per frame, interleaved; it scales every byte-size calculation linearly.
     */
    private int mChannelCount;

    /**
     * Sample format; U8 and FLT select 8 and 32 bit depths in the converter, and any other value
     * is treated as 16-bit.
     */
    private HmcAudioSampleFormat mFormat;

    /**
     * Constructor
     *
     * @param format Original audio framing format
     * @param sampleRate Raw audio sampling rate
     * @param channelCount Original Audio Framing Channel
     */
    public AudioSample(HmcAudioSampleFormat format, int sampleRate, int channelCount) {
        this.mFormat = format;
        this.mSampleRate = sampleRate;
        this.mChannelCount = channelCount;
    }

    /**
     * Get the number of channels
     *
     * @return int Number of channels
     */
    public int getChannelCount() {
        return mChannelCount;
    }

    /**
     * Get raw audio frame format
     *
     * @return HmcAudioSampleFormat Raw audio framing format
     */
    public HmcAudioSampleFormat getFormat() {
        return mFormat;
    }

    /**
     * Get the sample rate
     *
     * @return int Sample Rate
     */
    public int getSampleRate() {
        return mSampleRate;
    }
}
