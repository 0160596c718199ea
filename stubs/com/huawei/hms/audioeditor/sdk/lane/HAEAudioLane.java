// Stand-in for the audio-editor SDK's editor audio lane (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;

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

    /** Speed and pitch (a frequency ratio, 1 unchanged) of a clip, which the export renders. */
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

    /** Voice change of a clip, which the export renders. */
    public boolean changeAssetPitch(int assetIndex, VoiceTypeCommon voiceType) {
        HAEAudioAsset asset = audioAsset(assetIndex);
        if (asset == null || voiceType == null) {
            return false;
        }
        asset.setVoiceType(voiceType);
        return true;
    }

    /**
     * A sound effect of a clip, which the export renders. position: 0 style (type 1 heavy bass, 0 none), 1 scene (type
     * 0 to 3, -1 none), 2 sound field (type 0 to 3, -1 none).
     */
    public boolean addAssetEffect(int assetIndex, int position, int type) {
        HAEAudioAsset asset = audioAsset(assetIndex);
        if (asset == null) {
            return false;
        }
        RequestParas paras = asset.getRequestParas();
        if (position == 0) {
            paras.setLbaModule(type);
        } else if (position == 1) {
            paras.setEtModule(type < 0 ? 0 : 1);
            paras.setEnvironmentType(type);
        } else if (position == 2) {
            paras.setSurroundModule(type < 0 ? 0 : 1);
            paras.setSurroundType(type);
        } else {
            return false;
        }
        return true;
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
        HAEAudioAsset asset = audioAsset(assetIndex);
        return asset == null ? null : asset.getOrientation();
    }

    /** 3-D place of a clip (null: none), which the export renders. */
    public boolean changeSpatialOrientation(int assetIndex, OrientationPoint point) {
        HAEAudioAsset asset = audioAsset(assetIndex);
        if (asset == null) {
            return false;
        }
        asset.setOrientation(point);
        return true;
    }

    private HAEAudioAsset audioAsset(int assetIndex) {
        if (assetIndex < 0 || assetIndex >= getAssets().size()) {
            return null;
        }
        HAEAsset asset = getAssets().get(assetIndex);
        return asset instanceof HAEAudioAsset ? (HAEAudioAsset) asset : null;
    }
}
