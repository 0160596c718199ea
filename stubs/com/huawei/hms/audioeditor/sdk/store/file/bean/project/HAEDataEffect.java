// Stand-in for the audio-editor SDK's project-file bean com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataEffect
// (the SDK can't be had): one saved effect, its type and time range.
package com.huawei.hms.audioeditor.sdk.store.file.bean.project;

public class HAEDataEffect {
    private String effectType;
    private long startTime;
    private long endTime;

    public String getEffectType() {
        return effectType;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
