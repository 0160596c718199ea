// Stand-in for the audio-editor SDK's editor asset (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.asset.HAEAsset (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.asset;

import java.util.UUID;

public class HAEAsset {
    public enum HAEAssetType {
        AUDIO, EFFECT
    }

    private String path;
    private final String uuid = UUID.randomUUID().toString();
    protected long startTime;
    protected long endTime;
    protected long trimIn;
    protected long trimOut;
    protected long originLength;
    private int index;
    private int laneIndex;

    public HAEAsset(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getUuid() {
        return uuid;
    }

    public HAEAssetType getType() {
        return HAEAssetType.AUDIO;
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

    public long getDuration() {
        return endTime - startTime;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public long getOriginLength() {
        return originLength;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLaneIndex() {
        return laneIndex;
    }

    public void setLaneIndex(int laneIndex) {
        this.laneIndex = laneIndex;
    }

    public void trim(long time, boolean atStart) {
        if (atStart) {
            trimIn += time;
            startTime += time;
        } else {
            trimOut += time;
            endTime -= time;
        }
    }

    /** Moves the clip to start at time on lane laneIndex. */
    public void moveTo(long time) {
        long duration = getDuration();
        startTime = time;
        endTime = time + duration;
    }
}
