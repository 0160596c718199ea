// Stand-in for the audio-editor UI kit's draft summary com.huawei.hms.audioeditor.ui.api.DraftInfo (the kit can't be had).
package com.huawei.hms.audioeditor.ui.api;

public class DraftInfo {
    private String draftId;
    private String draftName;
    private long draftCreateTime;
    private long draftUpdateTime;
    private long draftDuration;
    private long draftSize;

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public String getDraftName() {
        return draftName;
    }

    public void setDraftName(String draftName) {
        this.draftName = draftName;
    }

    public long getDraftCreateTime() {
        return draftCreateTime;
    }

    public void setDraftCreateTime(long draftCreateTime) {
        this.draftCreateTime = draftCreateTime;
    }

    public long getDraftUpdateTime() {
        return draftUpdateTime;
    }

    public void setDraftUpdateTime(long draftUpdateTime) {
        this.draftUpdateTime = draftUpdateTime;
    }

    public long getDraftDuration() {
        return draftDuration;
    }

    public void setDraftDuration(long draftDuration) {
        this.draftDuration = draftDuration;
    }

    public long getDraftSize() {
        return draftSize;
    }

    public void setDraftSize(long draftSize) {
        this.draftSize = draftSize;
    }
}
