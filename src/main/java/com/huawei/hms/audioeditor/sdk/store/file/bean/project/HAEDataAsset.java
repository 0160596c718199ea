/*
 * Holds the stored settings of one audio asset in a saved project. These are its place on the
 * timeline, its trim points and source uri, and its playback settings such as volume, speed,
 * pitch, sound type and voice type. It also holds fade times, footprint values and effects. Each
 * member is a plain getter or setter over its own field, except getDuration, which computes a
 * value, and setRequestParas, which stores the result of copy().
 */
package com.huawei.hms.audioeditor.sdk.store.file.bean.project;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.ArrayList;
import java.util.List;

@KeepOriginal
public class HAEDataAsset {
    /**
     * 时间线的起始位置
     */
    private long startTime;
    /**
     * 时间线的结束位置
     */
    private long endTime;
    /**
     * 裁剪的起始位置
     */
    private long trimIn = 0;
    /**
     * 裁剪的结束位置
     */
    private long trimOut = 0;

    /**
     * assetUri，文件路径
     */
    private String uri;

    /**
     * Defaults to 1.0 and is stored as given, with no range check.
     */
    private float volume = 1.0f;
    /**
     * 是否镜像
     */
    private boolean isMirror;
    /**
     * 是否静音，true为静音
     */
    private boolean isMute;
    /**
     * 是否应用降噪，true为应用降噪
     */
    private boolean isReduceNoice;
    /**
     * Speed and pitch both start at 1.0 and are set together only through setSpeed; no setter
     * changes speed on its own.
     */
    private float speed = 1.0f;
    // 音高
    private float mPitch = 1.0f;
    // 音色
    private float mSoundType = 0;
    // 音质
    private VoiceTypeCommon mVoiceType = VoiceTypeCommon.NORMAL;

    /**
     * Starts as an empty list rather than null. getFootPrintList returns this same list, so
     * changes a caller makes to it show up here.
     */
    private List<Float> footPrintList = new ArrayList<>();

    /**
     * Width and height are -1 until set.
     */
    private int width = -1;

    private int height = -1;

    private String audioName;

    private String cloudId;

    /**
     * 淡入淡出时长
     */
    private int fadeInTime = 0;

    /**
     * Both fade times default to 0 and are stored as given.
     */
    private int fadeOutTime = 0;

    private RequestParas mRequestParas;

    private OrientationPoint orientationPoint;

    /**
     * HAEDataEffectList 音效数据
     */
    private List<HAEDataEffect> effectList;

    private int type;

    /**
     * The Long overloads unbox their argument, so passing null throws a NullPointerException. The
     * long overloads take primitive values.
     */
    public void setEndTime(Long l) {
        this.endTime = l;
    }

    /**
     * For example, setSpeed(2.0f, 1.0f) doubles the speed and leaves the pitch at its default.
     */
    public void setSpeed(float speedFactor, float pitch) {
        this.speed = speedFactor;
        this.mPitch = pitch;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long start) {
        startTime = start;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getCloudId() {
        return cloudId;
    }

    /**
     * Computed from end and start on each call rather than stored. Start 2000 and end 5000 give
     * 3000, and an end before the start gives a negative value.
     */
    public long getDuration() {
        return getEndTime() - getStartTime();
    }

    public List<HAEDataEffect> getEffectList() {
        return effectList;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFadeInTime() {
        return fadeInTime;
    }

    public int getFadeOutTime() {
        return fadeOutTime;
    }

    public List<Float> getFootPrintList() {
        return footPrintList;
    }

    public int getHeight() {
        return height;
    }

    public boolean getMuteState() {
        return isMute;
    }

    public OrientationPoint getOrientationPoint() {
        return orientationPoint;
    }

    public float getPitch() {
        return mPitch;
    }

    public RequestParas getRequestParas() {
        return mRequestParas;
    }

    public float getSoundType() {
        return mSoundType;
    }

    public float getSpeed() {
        return speed;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public int getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public VoiceTypeCommon getVoiceType() {
        return mVoiceType;
    }

    public float getVolume() {
        return volume;
    }

    public int getWidth() {
        return width;
    }

    public boolean isMirror() {
        return isMirror;
    }

    /**
     * Returns the flag written by setReduceNoice, which is false by default.
     */
    public boolean reduceNoice() {
        return isReduceNoice;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public void setEffectList(List<HAEDataEffect> effectList) {
        this.effectList = effectList;
    }

    public void setFadeInTime(int fadeInTime) {
        this.fadeInTime = fadeInTime;
    }

    public void setFadeOutTime(int fadeOutTime) {
        this.fadeOutTime = fadeOutTime;
    }

    /**
     * Stores the given list itself; passing null replaces the empty default.
     */
    public void setFootPrintList(List<Float> footPrintList) {
        this.footPrintList = footPrintList;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMirror(boolean mirror) {
        isMirror = mirror;
    }

    public void setMuteState(boolean state) {
        isMute = state;
    }

    public void setOrientationPoint(OrientationPoint orientationPoint) {
        this.orientationPoint = orientationPoint;
    }

    public void setReduceNoice(boolean reduceNoice) {
        isReduceNoice = reduceNoice;
    }

    /**
     * Stores the result of requestParas.copy() rather than the argument itself. A null argument
     * throws a NullPointerException before anything is stored.
     */
    public void setRequestParas(RequestParas requestParas) {
        this.mRequestParas = requestParas.copy();
    }

    public void setSoundType(float mSoundType) {
        this.mSoundType = mSoundType;
    }

    /**
     * Trim in and trim out default to 0 and are not checked against each other.
     */
    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVoiceType(VoiceTypeCommon mVoiceType) {
        this.mVoiceType = mVoiceType;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
