package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Provide import the sound recording information entity class
 *
 */
@KeepOriginal
public class EventImportAudioInfo extends EventBaseInfo {

    /**
     * Audio format
     */
    private String audioFormat;

    /**
     * Number of sound channels
     */
    private int channelCount;

    /**
     * Depth sampling bits
     */
    private int bitDepth;

    /**
     * Sampling rate
     */
    private int sampleRate;

    /**
     * The no-argument form leaves every field at its default: null format, zero for each number.
     */
    public EventImportAudioInfo() {
    }

    /**
     * An externally important sound record information class
     *
     * @param audioFormat Audio format
     * @param channelCount Number of sound channels
     * @param sampleRate Sampling rate
     * @param bitDepth Depth sampling bits
     * @param resultDetail Result detail
     */
    public EventImportAudioInfo(String audioFormat, int channelCount, int sampleRate, int bitDepth, String resultDetail) {
        // The argument order (channels, rate, depth) differs from the field order; swapping
        // sampleRate and bitDepth at a call site compiles without error.
        this.audioFormat = audioFormat;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.bitDepth = bitDepth;
        // resultDetail belongs to EventBaseInfo; interfaceType is not set here and keeps its
        // default.
        this.resultDetail = resultDetail;
    }

    public String getAudioFormat() {
        return audioFormat;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setAudioFormat(String audioFormat) {
        this.audioFormat = audioFormat;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public String toString() {
        // The output begins with "Event10001Info" rather than the class name, and it includes the
        // inherited resultDetail and interfaceType.
        return "Event10001Info{" +
                "audioFormat='" + audioFormat + '\'' +
                ", channelCount=" + channelCount +
                ", bitDepth=" + bitDepth +
                ", sampleRate=" + sampleRate +
                ", resultDetail='" + resultDetail + '\'' +
                ", interfaceType='" + interfaceType + '\'' +
                '}';
    }
}
