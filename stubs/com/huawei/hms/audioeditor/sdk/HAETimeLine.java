// Stand-in for the audio-editor SDK's editor timeline (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.HAETimeLine (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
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
