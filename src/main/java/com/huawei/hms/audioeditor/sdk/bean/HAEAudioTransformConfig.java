/*
 * Holds a target sample rate, channel count and bit rate for a conversion; each is zero until its
 * setter runs and is stored without checks.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class HAEAudioTransformConfig {
    /**
     * 采样率
     */
    private int sampleRate;

    /**
     * 声道数
     */
    private int channels;

    /**
     * 比特率
     */
    private long bitRate;

    public long getBitRate() {
        return bitRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * Debug string of the three settings in field order; a value never set prints as 0.
     */
    @Override
    public String toString() {
        return "HAEAudioTransformConfig{" + "sampleRate=" + sampleRate + ", channels=" + channels + ", bitRate="
            + bitRate + '}';
    }
}
