// Stand-in for the audio-editor SDK's editor lane (part of its editor engine, a plain stand-in here) com.huawei.hms.audioeditor.sdk.lane.HAELane (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.lane;

public class HAELane {
    public enum HAELaneType {
        AUDIO, EFFECT
    }

    public enum HAETrimType {
        TRIM_IN, TRIM_OUT
    }

    private final java.util.List<com.huawei.hms.audioeditor.sdk.asset.HAEAsset> assets = new java.util.ArrayList<>();
    private int index;

    public java.util.List<com.huawei.hms.audioeditor.sdk.asset.HAEAsset> getAssets() {
        return assets;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getEndTime() {
        long end = 0;
        for (com.huawei.hms.audioeditor.sdk.asset.HAEAsset asset : assets) {
            end = Math.max(end, asset.getEndTime());
        }
        return end;
    }

    public boolean removeAsset(int assetIndex) {
        if (assetIndex < 0 || assetIndex >= assets.size()) {
            return false;
        }
        assets.remove(assetIndex);
        reindex();
        return true;
    }

    /** Trims the clip by time ms at its start (TRIM_IN) or its end (TRIM_OUT); later clips keep their place. */
    public boolean cutAsset(int assetIndex, long time, HAETrimType type) {
        if (assetIndex < 0 || assetIndex >= assets.size() || time <= 0) {
            return false;
        }
        com.huawei.hms.audioeditor.sdk.asset.HAEAsset asset = assets.get(assetIndex);
        if (time >= asset.getDuration()) {
            return false;
        }
        asset.trim(time, type == HAETrimType.TRIM_IN);
        return true;
    }

    public void removeAllAssets() {
        assets.clear();
    }

    protected void reindex() {
        for (int i = 0; i < assets.size(); i++) {
            assets.get(i).setIndex(i);
            assets.get(i).setLaneIndex(index);
        }
    }
}
