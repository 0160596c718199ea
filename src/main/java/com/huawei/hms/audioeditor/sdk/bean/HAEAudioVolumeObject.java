/*
 * Records one volume sample: a timestamp, a volume and a maximum volume. Samples are ordered by
 * timestamp, so a list of them sorts by time, and only the time can change after construction.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * 音轨音量对象.
 */
@KeepOriginal
public class HAEAudioVolumeObject implements Comparable<HAEAudioVolumeObject> {
    /**
     * 音量对应的时间戳.
     */
    private long mTime;
    /**
     * 音量.
     */
    private int mVolume;

    /**
     * 最大音量
     */
    private int mMaxValue;

    /**
     * 构造函数.
     */
    public HAEAudioVolumeObject() {
    }

    /**
     * 构造函数.
     *
     * @param time 时间
     * @param volume 音量
     * @param maxValue 最大音量
     */
    public HAEAudioVolumeObject(long time, int volume, int maxValue) {
        this.mTime = time;
        this.mVolume = volume;
        this.mMaxValue = maxValue;
    }

    /**
     * Subtracts the other sample's time from this one and narrows the result to int; for example,
     * 5000 against 2000 gives 3000, so this sample sorts after the other.
     */
    @Override
    public int compareTo(HAEAudioVolumeObject autoTpye) {
        return (int) (getTime() - autoTpye.getTime());

    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public long getTime() {
        return mTime;
    }

    public int getVolume() {
        return mVolume;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    /**
     * Prints time and volume only; the maximum value is left out.
     */
    @Override
    public String toString() {
        return "HAEAudioVolumeObject{" + "mTime=" + mTime + ", mVolume=" + mVolume + '}';
    }
}
