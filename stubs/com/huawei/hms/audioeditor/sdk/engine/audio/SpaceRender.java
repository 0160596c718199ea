// Stand-in for the audio-editor SDK's native 3-D renderer com.huawei.hms.audioeditor.sdk.engine.audio.SpaceRender (can't be
// had): places 16-bit stereo PCM at an angle with constant-power panning (a fixed point, or a rotation in degrees).
package com.huawei.hms.audioeditor.sdk.engine.audio;

public class SpaceRender {
    private final double fixedAngle;
    private final boolean rotate;

    public SpaceRender(String engineHandle, OrientationPoint point) {
        fixedAngle = point == null ? 0 : Math.atan2(point.getX(), Math.max(1e-6, Math.abs(point.getZ()) + Math.abs(point.getY())));
        rotate = false;
    }

    public SpaceRender(String engineHandle, int orientationX, SpaceRenderParams params) {
        fixedAngle = Math.toRadians(orientationX);
        rotate = true;
    }

    public SpaceRender(String engineHandle, int orientationX) {
        this(engineHandle, orientationX, null);
    }

    /** index: the rotation in degrees when this renderer rotates. */
    public byte[] process(byte[] pcm, int index) {
        if (pcm == null) {
            return null;
        }
        double angle = rotate ? Math.toRadians(index) : fixedAngle;
        double pan = Math.sin(angle);
        double left = Math.cos((pan + 1) * Math.PI / 4);
        double right = Math.sin((pan + 1) * Math.PI / 4);
        byte[] out = new byte[pcm.length];
        for (int i = 0; i + 3 < pcm.length; i += 4) {
            double mono = ((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)) + (short) ((pcm[i + 2] & 0xff) | (pcm[i + 3] << 8))) / 2.0;
            int l = (int) Math.round(mono * left * Math.sqrt(2));
            int r = (int) Math.round(mono * right * Math.sqrt(2));
            l = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, l));
            r = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, r));
            out[i] = (byte) l;
            out[i + 1] = (byte) (l >> 8);
            out[i + 2] = (byte) r;
            out[i + 3] = (byte) (r >> 8);
        }
        return out;
    }

    public void release() {
    }
}
