// Stand-in for the audio-editor SDK's editor asset (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.asset.HAEAsset (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.asset;

public class HAEAsset {
    private String path;

    public HAEAsset(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
