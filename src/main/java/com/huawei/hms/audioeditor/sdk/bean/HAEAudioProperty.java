/*
 * Groups three audio parameters: an encode format code, a sample rate and a channel count. They
 * can be set together through the three-argument constructor or one at a time through the setters.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class HAEAudioProperty {
    /**
     * 采样率
     */
    private int sampleRate;

    /**
     * 声道数
     */
    private int channels;

    /**
     * 编码格式
     */
    private int encodeFormat;

    /**
     * Leaves all three values at zero until the setters run.
     */
    public HAEAudioProperty() {
    }

    /**
     * Arguments come in the order encodeFormat, sampleRate, channels, which differs from the field
     * order, so positional callers must follow this list.
     */
    public HAEAudioProperty(int encodeFormat, int sampleRate, int channels) {
        this.encodeFormat = encodeFormat;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    public int getChannels() {
        return channels;
    }

    public int getEncodeFormat() {
        return encodeFormat;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setEncodeFormat(int encodeFormat) {
        this.encodeFormat = encodeFormat;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
