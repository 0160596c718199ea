// Stand-in for the audio-editor SDK's editor audio lane (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;

import java.io.File;

public class HAEAudioLane extends HAELane {
    // 0 normal, 1 muted, 2 muted by another lane's solo, 3 solo
    private int mute;

    public HAEAudioAsset appendAudioAsset(String path, long startTime) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        long start = Math.max(startTime, getEndTime());
        HAEAudioAsset asset = new HAEAudioAsset(path, start);
        if (asset.getOriginLength() <= 0) {
            return null;
        }
        getAssets().add(asset);
        reindex();
        return asset;
    }

    public boolean setAudioAssetFade(int assetIndex, int fadeInTimeMs, int fadeOutTimeMs) {
        if (assetIndex < 0 || assetIndex >= getAssets().size()) {
            return false;
        }
        HAEAsset asset = getAssets().get(assetIndex);
        if (!(asset instanceof HAEAudioAsset)) {
            return false;
        }
        ((HAEAudioAsset) asset).setFade(fadeInTimeMs, fadeOutTimeMs);
        return true;
    }

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }
}
