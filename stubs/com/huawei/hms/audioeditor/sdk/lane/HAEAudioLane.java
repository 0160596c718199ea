// Stand-in for the audio-editor SDK's editor audio lane (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;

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

    /** Speed and pitch of a clip (speed 0.5 to 2 is rendered by the export; pitch is kept only). */
    public boolean changeAssetSpeed(int assetIndex, float speed, float pitch) {
        HAEAudioAsset asset = audioAsset(assetIndex);
        if (asset == null || speed <= 0) {
            return false;
        }
        asset.changeSpeed(speed);
        asset.setPitch(pitch);
        return true;
    }

    /** Noise reduction of a clip, which the export renders. */
    public boolean addAssetReduceNoise(int assetIndex, boolean enable) {
        HAEAudioAsset asset = audioAsset(assetIndex);
        if (asset == null) {
            return false;
        }
        asset.reduceNoise(enable);
        return true;
    }

    // voice change, sound effects and 3-D placement have no renderer in this stand-in
    public boolean changeAssetPitch(int assetIndex, VoiceTypeCommon voiceType) {
        return false;
    }

    public boolean addAssetEffect(int assetIndex, int position, int type) {
        return false;
    }

    /** Ten-band equalizer gains (dB, 31 Hz to 16 kHz) of a clip, left and right. */
    public boolean changeAssetBalanceGround(int assetIndex, int[] leftGains, int[] rightGains) {
        HAEAudioAsset asset = audioAsset(assetIndex);
        if (asset == null || leftGains == null || rightGains == null) {
            return false;
        }
        asset.getRequestParas().setEqModule(1);
        asset.getRequestParas().setsEQLGain(leftGains.clone());
        asset.getRequestParas().setsEQRGain(rightGains.clone());
        return true;
    }

    public OrientationPoint getSpatialOrientation(int assetIndex) {
        return null;
    }

    public boolean changeSpatialOrientation(int assetIndex, OrientationPoint point) {
        return false;
    }

    private HAEAudioAsset audioAsset(int assetIndex) {
        if (assetIndex < 0 || assetIndex >= getAssets().size()) {
            return null;
        }
        HAEAsset asset = getAssets().get(assetIndex);
        return asset instanceof HAEAudioAsset ? (HAEAudioAsset) asset : null;
    }
}
