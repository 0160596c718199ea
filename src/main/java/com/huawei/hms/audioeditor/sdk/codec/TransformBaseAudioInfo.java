/*
 * Mutable record of a base-audio conversion: input and output format, sample rate, channel count
 * and bit rate, plus the timing, size, result and interface fields from EventBaseInfo. Callers
 * fill it through the setters, and TransformBaseAudioEvent.report reads every getter. Numeric
 * fields default to 0 when never set.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventBaseInfo;

/**
 * BaseAudio Message Container
 */
public class TransformBaseAudioInfo extends EventBaseInfo {
    /**
     * Format names; an output of "pcm" in any case makes TransformBaseAudioEvent.report skip
     * reporting.
     */
    private String audioFormatIn;

    private String audioFormatOut;

    /**
     * Sample rates, channel counts and bit rates are stored as given, with no check of range or
     * sign.
     */
    private int audioSampleRateIn;

    private int audioSampleRateOut;

    private int audioChannelIn;

    private int audioChannelOut;

    private long audioBitRateIn;

    private long audioBitRateOut;

    public void setAudioFormatIn(String audioFormatIn) {
        this.audioFormatIn = audioFormatIn;
    }

    public void setAudioFormatOut(String audioFormatOut) {
        this.audioFormatOut = audioFormatOut;
    }

    public void setAudioSampleRateIn(int audioSampleRateIn) {
        this.audioSampleRateIn = audioSampleRateIn;
    }

    public void setAudioSampleRateOut(int audioSampleRateOut) {
        this.audioSampleRateOut = audioSampleRateOut;
    }

    @Override
    public String toString() {
        // Debug string of the eight conversion values, each wrapped in single quotes even when
        // numeric; resultDetail, interfaceType, timing and size are not included.
        final StringBuilder sb = new StringBuilder("Event10008Info{");
        sb.append("audioFormatIn='").append(audioFormatIn).append('\'');
        sb.append(", audioFormatOut='").append(audioFormatOut).append('\'');
        sb.append(", audioSampleRateIn='").append(audioSampleRateIn).append('\'');
        sb.append(", audioSampleRateOut='").append(audioSampleRateOut).append('\'');
        sb.append(", audioChannelIn='").append(audioChannelIn).append('\'');
        sb.append(", audioChannelOut='").append(audioChannelOut).append('\'');
        sb.append(", audioBitRateIn='").append(audioBitRateIn).append('\'');
        sb.append(", audioBitRateOut='").append(audioBitRateOut).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public void setAudioChannelIn(int audioChannelIn) {
        this.audioChannelIn = audioChannelIn;
    }

    public void setAudioChannelOut(int audioChannelOut) {
        this.audioChannelOut = audioChannelOut;
    }

    public int getAudioChannelIn() {
        return audioChannelIn;
    }

    public int getAudioChannelOut() {
        return audioChannelOut;
    }

    public long getAudioBitRateIn() {
        return audioBitRateIn;
    }

    public long getAudioBitRateOut() {
        return audioBitRateOut;
    }

    public void setAudioBitRateIn(long audioBitRateIn) {
        this.audioBitRateIn = audioBitRateIn;
    }

    public void setAudioBitRateOut(long audioBitRateOut) {
        this.audioBitRateOut = audioBitRateOut;
    }

    public String getAudioFormatIn() {
        return audioFormatIn;
    }

    public String getAudioFormatOut() {
        return audioFormatOut;
    }

    public int getAudioSampleRateIn() {
        return audioSampleRateIn;
    }

    public int getAudioSampleRateOut() {
        return audioSampleRateOut;
    }
}
