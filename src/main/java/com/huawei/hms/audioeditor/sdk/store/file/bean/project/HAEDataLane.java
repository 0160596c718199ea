/*
 * Holds one lane of a saved project: its timeline start and end, a mute value, a lane type, and
 * the lists of assets and effects placed on it.
 */
package com.huawei.hms.audioeditor.sdk.store.file.bean.project;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

@KeepOriginal
public class HAEDataLane {
    /**
     * 时间线的起始位置
     */
    long startTime;
    /**
     * 时间线的结束位置
     */
    long endTime;
    // 静音状态
    private int mIsMute = 0;
    /**
     * Mute is stored as an int, 0 by default, with no check on the value.
     */
    public int getMute() {
        return mIsMute;
    }

    public void setMute(int type) {
        mIsMute = type;
    }

    /**
     * Both lists stay null until set, and the getters return the stored references.
     */
    List<HAEDataAsset> assetList;

    List<HAEDataEffect> effectList;

    int type;

    public List<HAEDataAsset> getAssetList() {
        return assetList;
    }

    public List<HAEDataEffect> getEffectList() {
        return effectList;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public void setAssetList(List<HAEDataAsset> assetList) {
        this.assetList = assetList;
    }

    public void setEffectList(List<HAEDataEffect> effectList) {
        this.effectList = effectList;
    }

    /**
     * The boxed setters unbox their argument, so a null argument throws a NullPointerException.
     */
    public void setEndTime(Long l) {
        this.endTime = l;
    }
    public void setStartTime(Long l) {
        this.startTime = l;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
