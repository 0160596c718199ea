/*
 * Describes one audio file's format with seven values: container format name, sample rate, channel
 * count, bit depth, bit rate, a validity flag and duration. All are plain values behind unchecked
 * getters and setters, so the validity flag reads false and the numbers read zero until they are
 * set.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class HAEAudioFormat {
    /**
     * 音频文件格式
     */
    private String format;

    /**
     * 采样率
     */
    private int sampleRate;

    /**
     * 声道数
     */
    private int channels;

    /**
     * 位深
     */
    private int bitDepth;

    /**
     * 码率
     */
    private long bitRate;

    /**
     * 文件是否有效
     */
    private boolean isValidAudio;

    /**
     * 文件时长
     */
    private long duration;

    public int getBitDepth() {
        return bitDepth;
    }

    public long getBitRate() {
        return bitRate;
    }

    public int getChannels() {
        return channels;
    }

    public long getDuration() {
        return duration;
    }

    public String getFormat() {
        return format;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public boolean isValidAudio() {
        return isValidAudio;
    }

    /**
     * Setters take values as given with no range check, so a negative rate or a zero bit depth is
     * stored unchanged.
     */
    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setValidAudio(boolean validAudio) {
        isValidAudio = validAudio;
    }

    /**
     * Debug string of all seven fields in declaration order; format prints as null when it was
     * never set.
     */
    @Override
    public String toString() {
        return "HAEAudioFormat{" + "format='" + format + '\'' + ", sampleRate=" + sampleRate + ", channels=" + channels
            + ", bitDepth=" + bitDepth + ", bitRate=" + bitRate + ", isValidAudio=" + isValidAudio + ", duration="
            + duration + '}';
    }
}
