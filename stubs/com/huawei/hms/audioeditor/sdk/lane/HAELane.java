// Stand-in for the audio-editor SDK's editor lane (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.lane.HAELane (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.lane;

public class HAELane {
    private final java.util.List<com.huawei.hms.audioeditor.sdk.asset.HAEAsset> assets = new java.util.ArrayList<>();

    public java.util.List<com.huawei.hms.audioeditor.sdk.asset.HAEAsset> getAssets() {
        return assets;
    }
}
