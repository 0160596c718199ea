// Stand-in for the audio-editor SDK's effect lane (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.lane.HAEEffectLane (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.lane;

public class HAEEffectLane extends HAELane {
    public void removeAllEffects() {
        removeAllAssets();
    }
}
