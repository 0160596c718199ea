/*
 * Holds the descriptive data for one audio item: its name, path, duration, size, add time and MIME
 * type. Each field has a plain getter and setter and no validation, so a field stays null or zero
 * until its setter is called.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class AudioExtractResult {

    /**
     * 音频名称.
     */
    private String audioName;

    /**
     * 文件路径.
     */
    private String audioPath;

    /**
     * 音频时长
     */
    private long audioDuration;

    /**
     * 音频大小
     */
    private long audioSize;


    /**
     * 添加时间
     */
    private long addTime;

    /**
     * 媒体类型.
     */
    private String mimeType;

    public long getAddTime() {
        return addTime;
    }

    public long getAudioDuration() {
        return audioDuration;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public long getAudioSize() {
        return audioSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Setters store the value as given, so a zero or negative time, duration or size is kept
     * unchanged.
     */
    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Builds a debug string of all six fields in declaration order and quotes the three String
     * fields; a field never set prints as null or 0.
     */
    @Override
    public String toString() {
        return "AudioExtractResult{" + "audioName='" + audioName + '\'' + ", audioPath='" + audioPath + '\'' + ", "
            + "audioDuration=" + audioDuration + ", audioSize=" + audioSize + ", addTime=" + addTime + ", "
            + "mimeType='" + mimeType + '\'' + '}';
    }
}
