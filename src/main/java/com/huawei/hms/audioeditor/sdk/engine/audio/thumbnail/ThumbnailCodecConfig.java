/*
 * Holds the settings for one waveform thumbnail request: the sampling interval in milliseconds,
 * whether to save to cache, and the start and end times. WaveformManager.getThumbnailConfig fills
 * it. WaveformManager.updateVolumeObjects checks the times against the audio duration, names the
 * interval file after the interval, and passes changeDataToMap's result to the volume adjuster.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.HashMap;

/**
 * 生成波形缩略图配置类
 */
@KeepOriginal
public class ThumbnailCodecConfig {
    /**
     * 空间时间戳
     */
    public static final String TAG_SPACE_TIME = "space_time";

    /**
     * 是否保存cache
     */
    public static final String TAG_SAVE_CACHE = "save_cache";

    /**
     * 开始时间戳
     */
    public static final String TAG_START_TIME = "start_time";

    /**
     * 结束时间戳
     */
    public static final String TAG_END_TIME = "end_time";

    /**
     * 空间时间戳
     */
    private long spaceTimeMs;


    /**
     * 是否保存cache
     */
    private Boolean saveToCache;

    /**
     * 开始时间戳
     */
    private long startTime;

    /**
     * 结束时间戳
     */
    private long endTime;

    /**
     * Packs the four fields into a new map under the TAG_ keys. saveToCache goes in as a Boolean
     * object, so it is null if it was never set, while the long fields default to 0.
     */
    public HashMap<String, Object> changeDataToMap() {
        HashMap<String, Object> volumeMap = new HashMap<>();
        volumeMap.put(TAG_SPACE_TIME, spaceTimeMs);
        volumeMap.put(TAG_SAVE_CACHE, saveToCache);
        volumeMap.put(TAG_START_TIME, startTime);
        volumeMap.put(TAG_END_TIME, endTime);
        return volumeMap;
    }

    public long getEndTime() {
        return endTime;
    }

    public Boolean getSaveToCache() {
        return saveToCache;
    }

    public long getSpaceTimeMs() {
        return spaceTimeMs;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSaveToCache(Boolean saveToCache) {
        this.saveToCache = saveToCache;
    }

    public void setSpaceTimeMs(long spaceTimeMs) {
        this.spaceTimeMs = spaceTimeMs;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
