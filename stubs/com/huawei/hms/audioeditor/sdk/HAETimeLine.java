// Stand-in for the audio-editor SDK's editor timeline (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.HAETimeLine (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public class HAETimeLine {
    private final java.util.List<com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane> audioLanes = new java.util.ArrayList<>();

    public java.util.List<com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane> getAllAudioLane() {
        return audioLanes;
    }
}
