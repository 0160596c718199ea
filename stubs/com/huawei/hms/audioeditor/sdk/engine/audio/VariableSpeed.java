// Stand-in for the audio-editor SDK's native speed changer com.huawei.hms.audioeditor.sdk.engine.audio.VariableSpeed (can't
// be had): plays 16-bit PCM faster or slower by resampling (linear interpolation, position kept across calls), so the
// output holds input/speed frames.
package com.huawei.hms.audioeditor.sdk.engine.audio;

public class VariableSpeed {
    private final int channels;
    private float speed;
    private double position;
    private short[] last;

    public VariableSpeed(AudioSpeedParameters params) {
        channels = Math.max(1, params.getChannel());
        speed = (float) (params.getSpeed() * params.getTempo());
        last = new short[channels];
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public byte[] process(byte[] pcm) {
        if (pcm == null || speed <= 0 || last == null) {
            return pcm;
        }
        int frames = pcm.length / (2 * channels);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream((int) (pcm.length / speed) + 8);
        while (position <= frames - 1) {
            int i = (int) Math.floor(position);
            double t = position - i;
            for (int c = 0; c < channels; c++) {
                int a = i < 0 ? last[c] : sample(pcm, i, c);
                int b = i + 1 < frames ? sample(pcm, i + 1, c) : a;
                int v = (int) Math.round(a + (b - a) * t);
                out.write(v);
                out.write(v >> 8);
            }
            position += speed;
        }
        if (frames > 0) {
            for (int c = 0; c < channels; c++) {
                last[c] = (short) sample(pcm, frames - 1, c);
            }
            position -= frames;
        }
        return out.toByteArray();
    }

    private int sample(byte[] pcm, int frame, int c) {
        int i = (frame * channels + c) * 2;
        return (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
    }

    public void release() {
        last = null;
    }
}
