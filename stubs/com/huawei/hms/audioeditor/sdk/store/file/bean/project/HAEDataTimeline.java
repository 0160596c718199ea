// Stand-in for the audio-editor SDK's project-file bean com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataTimeline
// (the SDK can't be had): a saved project's timeline, its duration and lanes.
package com.huawei.hms.audioeditor.sdk.store.file.bean.project;

import java.util.ArrayList;
import java.util.List;

public class HAEDataTimeline {
    private long duration;
    private List<HAEDataLane> lanes = new ArrayList<>();

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<HAEDataLane> getLanes() {
        return lanes;
    }

    public void setLanes(List<HAEDataLane> lanes) {
        this.lanes = lanes;
    }
}
