// Stand-in for the audio-editor SDK's pitch engine com.huawei.hms.audioeditor.sdk.pcm.UnsupportedAlgorithmException (the
// SDK can't be had; the name is the one its callers use): shifts the pitch of interleaved 16-bit PCM by pitchSemiTones
// with two cross-faded read heads gliding through a delay line, as many frames out as in, state kept across calls.
package com.huawei.hms.audioeditor.sdk.pcm;

public class UnsupportedAlgorithmException {
    private static final int WINDOW = 2048;

    public final int channelCount;
    public float pitchSemiTones;
    public short[] s16Buffer = new short[0];
    public int pos;
    public short[] outputBuffer = new short[0];
    public int outputFrameCount;

    private final float[][] delay;
    private int write;
    private double phase;

    public UnsupportedAlgorithmException(int sampleRate, int channelCount) {
        this.channelCount = Math.max(1, channelCount);
        delay = new float[this.channelCount][WINDOW * 2];
    }

    /** Makes room in s16Buffer for frames more input frames. */
    public void flush(int frames) {
        int need = (pos + frames) * channelCount;
        if (s16Buffer.length < need) {
            short[] grown = new short[need * 2];
            System.arraycopy(s16Buffer, 0, grown, 0, pos * channelCount);
            s16Buffer = grown;
        }
    }

    /** Shifts the pos input frames into outputBuffer. */
    public void update() {
        int need = (outputFrameCount + pos) * channelCount;
        if (outputBuffer.length < need) {
            short[] grown = new short[need * 2];
            System.arraycopy(outputBuffer, 0, grown, 0, outputFrameCount * channelCount);
            outputBuffer = grown;
        }
        double ratio = Math.pow(2, pitchSemiTones / 12.0);
        int len = delay[0].length;
        for (int f = 0; f < pos; f++) {
            for (int c = 0; c < channelCount; c++) {
                delay[c][write] = s16Buffer[f * channelCount + c];
            }
            for (int c = 0; c < channelCount; c++) {
                float sum = 0;
                for (int head = 0; head < 2; head++) {
                    double p = (phase + head * 0.5) % 1.0;
                    double back = 1 + p * WINDOW;
                    double read = write - back;
                    int i0 = (int) Math.floor(read);
                    double t = read - i0;
                    float a = delay[c][((i0 % len) + len) % len];
                    float b = delay[c][(((i0 + 1) % len) + len) % len];
                    double gain = Math.sin(Math.PI * p);
                    sum += (float) ((a + (b - a) * t) * gain * gain);
                }
                int v = Math.round(sum);
                outputBuffer[(outputFrameCount + f) * channelCount + c] =
                        (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
            }
            write = (write + 1) % len;
            phase = ((phase + (1 - ratio) / WINDOW) % 1.0 + 1.0) % 1.0;
        }
        outputFrameCount += pos;
        pos = 0;
    }

    public void moveFrames(short[] dst, int dstFrame, short[] src, int srcFrame, int frames) {
        System.arraycopy(src, srcFrame * channelCount, dst, dstFrame * channelCount, frames * channelCount);
    }

    public void clear() {
        pos = 0;
        outputFrameCount = 0;
        for (float[] d : delay) {
            java.util.Arrays.fill(d, 0f);
        }
        phase = 0;
    }
}
