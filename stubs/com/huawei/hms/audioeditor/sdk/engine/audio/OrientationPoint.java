// Stand-in for the audio-editor SDK's 3-D position bean com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.engine.audio;

public class OrientationPoint {
    private float x;
    private float y;
    private float z;

    public OrientationPoint(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
