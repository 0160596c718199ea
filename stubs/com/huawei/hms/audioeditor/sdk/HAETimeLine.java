// Stand-in for the audio-editor SDK's editor timeline (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.HAETimeLine (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.sdk.lane.HAEEffectLane;

import java.util.ArrayList;
import java.util.List;

public class HAETimeLine {
    private final List<HAEAudioLane> audioLanes = new ArrayList<>();
    private final List<HAEEffectLane> effectLanes = new ArrayList<>();
    private volatile long currentTime;

    public List<HAEAudioLane> getAllAudioLane() {
        return audioLanes;
    }

    public List<HAEEffectLane> getAllEffectLane() {
        return effectLanes;
    }

    public HAEAudioLane appendAudioLane() {
        HAEAudioLane lane = new HAEAudioLane();
        lane.setIndex(audioLanes.size());
        audioLanes.add(lane);
        return lane;
    }

    public HAEAudioLane getAudioLane(int index) {
        return index >= 0 && index < audioLanes.size() ? audioLanes.get(index) : null;
    }

    public boolean removeAudioLane(int index) {
        if (index < 0 || index >= audioLanes.size()) {
            return false;
        }
        audioLanes.remove(index);
        for (int i = 0; i < audioLanes.size(); i++) {
            audioLanes.get(i).setIndex(i);
        }
        return true;
    }

    /** Moves a clip to another (or the same) audio lane, starting at toTime. */
    public boolean moveAssetPosition(HAELane.HAELaneType laneType, int fromLaneIndex, int assetIndex, int toLaneIndex,
        long toTime) {
        HAEAudioLane from = getAudioLane(fromLaneIndex);
        HAEAudioLane to = getAudioLane(toLaneIndex);
        if (laneType != HAELane.HAELaneType.AUDIO || from == null || to == null || assetIndex < 0
            || assetIndex >= from.getAssets().size()) {
            return false;
        }
        HAEAsset asset = from.getAssets().get(assetIndex);
        from.removeAsset(assetIndex);
        asset.moveTo(Math.max(0, toTime));
        to.getAssets().add(asset);
        to.getAssets().sort((a, b) -> Long.compare(a.getStartTime(), b.getStartTime()));
        for (int i = 0; i < to.getAssets().size(); i++) {
            to.getAssets().get(i).setIndex(i);
            to.getAssets().get(i).setLaneIndex(toLaneIndex);
        }
        return true;
    }

    /** Copies asset onto the audio lane laneIndex at time; withEffects keeps its volume, speed and fades. */
    public HAEAsset copyAndInsertAsset(HAEAsset.HAEAssetType type, HAEAsset asset, int laneIndex, long time,
        boolean withEffects) {
        HAEAudioLane lane = getAudioLane(laneIndex);
        if (type != HAEAsset.HAEAssetType.AUDIO || !(asset instanceof HAEAudioAsset) || lane == null) {
            return null;
        }
        HAEAudioAsset copy = ((HAEAudioAsset) asset).copy(time, withEffects);
        lane.getAssets().add(copy);
        lane.getAssets().sort((a, b) -> Long.compare(a.getStartTime(), b.getStartTime()));
        for (int i = 0; i < lane.getAssets().size(); i++) {
            lane.getAssets().get(i).setIndex(i);
            lane.getAssets().get(i).setLaneIndex(laneIndex);
        }
        return copy;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getStartTime() {
        return 0;
    }

    public long getEndTime() {
        long end = 0;
        for (HAEAudioLane lane : audioLanes) {
            end = Math.max(end, lane.getEndTime());
        }
        return end;
    }

    public long getDuration() {
        return getEndTime() - getStartTime();
    }

    public boolean hasSoloLane() {
        for (HAEAudioLane lane : audioLanes) {
            if (lane.getMute() == 3) {
                return true;
            }
        }
        return false;
    }

    // after a lane goes solo, the others that were playing are muted by it
    public void setSolo() {
        for (HAEAudioLane lane : audioLanes) {
            if (lane.getMute() == 0) {
                lane.setMute(2);
            }
        }
    }

    public void resetSolo() {
        if (hasSoloLane()) {
            return;
        }
        for (HAEAudioLane lane : audioLanes) {
            if (lane.getMute() == 2) {
                lane.setMute(0);
            }
        }
    }

    public void clearSolo(int index) {
        HAEAudioLane lane = getAudioLane(index);
        if (lane != null && lane.getMute() == 3) {
            lane.setMute(0);
        }
        resetSolo();
    }
}
