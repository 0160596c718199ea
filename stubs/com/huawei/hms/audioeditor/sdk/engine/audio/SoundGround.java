// Stand-in for the audio-editor SDK's native effect engine com.huawei.hms.audioeditor.sdk.engine.audio.SoundGround (can't
// be had): on 44.1 kHz stereo 16-bit PCM, a ten-band peaking equalizer (31 Hz .. 16 kHz, gains from RequestParas), a
// low-shelf bass boost, a stereo widener for the sound field and a short feedback echo for the scene.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.content.res.AssetManager;

public class SoundGround {
    private static final double RATE = 44100;
    private static final double[] BANDS = {31.25, 62.5, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};

    public long[] handles;
    public AssetManager assetManager;

    private RequestParas paras = new RequestParas();
    private double[][] coef = new double[0][];
    private double[][] state = new double[0][];
    private float[][] echo;
    private int echoPos;

    public SoundGround(AssetManager assetManager, RequestParas requestParas) {
        this.assetManager = assetManager;
        handles = swsInit(assetManager, requestParas);
    }

    /** Sets the effect up for these parameters; answers its handle. */
    public long[] swsInit(AssetManager assetManager, RequestParas requestParas) {
        paras = requestParas == null ? new RequestParas() : requestParas.copy();
        java.util.List<double[]> filters = new java.util.ArrayList<>();
        for (int side = 0; side < 2; side++) {
            int[] gains = side == 0 ? paras.getsEQLGain() : paras.getsEQRGain();
            for (int b = 0; b < BANDS.length; b++) {
                double g = paras.getEqModule() == 1 && gains != null && b < gains.length ? gains[b] : 0;
                filters.add(biquad(BANDS[b], g, 1.4, side, false));
            }
            filters.add(biquad(100, paras.getLbaModule() == 1 ? 6 : 0, 0.7, side, true));
        }
        coef = filters.toArray(new double[0][]);
        state = new double[coef.length][4];
        echo = paras.getEtModule() == 1 ? new float[2][(int) (RATE * (0.05 + 0.01 * Math.max(0, paras.getEnvironmentType())))] : null;
        echoPos = 0;
        return new long[] {System.identityHashCode(this)};
    }

    public void swsClose(long[] handles) {
        this.handles = null;
    }

    /** RBJ peaking (or low shelf) biquad; element 5 holds the channel. */
    private static double[] biquad(double f, double gainDb, double q, int side, boolean shelf) {
        double a = Math.pow(10, gainDb / 40);
        double w = 2 * Math.PI * Math.min(f, RATE / 2.2) / RATE;
        double alpha = Math.sin(w) / (2 * q);
        double cos = Math.cos(w);
        double b0, b1, b2, a0, a1, a2;
        if (shelf) {
            double s = 2 * Math.sqrt(a) * alpha;
            b0 = a * ((a + 1) - (a - 1) * cos + s);
            b1 = 2 * a * ((a - 1) - (a + 1) * cos);
            b2 = a * ((a + 1) - (a - 1) * cos - s);
            a0 = (a + 1) + (a - 1) * cos + s;
            a1 = -2 * ((a - 1) + (a + 1) * cos);
            a2 = (a + 1) + (a - 1) * cos - s;
        } else {
            b0 = 1 + alpha * a;
            b1 = -2 * cos;
            b2 = 1 - alpha * a;
            a0 = 1 + alpha / a;
            a1 = -2 * cos;
            a2 = 1 - alpha / a;
        }
        return new double[] {b0 / a0, b1 / a0, b2 / a0, a1 / a0, a2 / a0, side};
    }

    public byte[] process(byte[] pcm) {
        if (pcm == null || handles == null) {
            return pcm;
        }
        byte[] out = new byte[pcm.length];
        double width = paras.getSurroundModule() == 1 ? 1 + 0.25 * Math.max(1, paras.getSurroundType()) : 1;
        for (int i = 0; i + 3 < pcm.length; i += 4) {
            double[] s = {(short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)), (short) ((pcm[i + 2] & 0xff) | (pcm[i + 3] << 8))};
            for (int k = 0; k < coef.length; k++) {
                double[] c = coef[k];
                double[] z = state[k];
                int ch = (int) c[5];
                double x = s[ch];
                double y = c[0] * x + c[1] * z[0] + c[2] * z[1] - c[3] * z[2] - c[4] * z[3];
                z[1] = z[0];
                z[0] = x;
                z[3] = z[2];
                z[2] = y;
                s[ch] = y;
            }
            double mid = (s[0] + s[1]) / 2;
            double side = (s[0] - s[1]) / 2 * width;
            s[0] = mid + side;
            s[1] = mid - side;
            if (echo != null) {
                for (int ch = 0; ch < 2; ch++) {
                    double wet = echo[ch][echoPos];
                    echo[ch][echoPos] = (float) (s[ch] + wet * 0.4);
                    s[ch] += wet * 0.35;
                }
                echoPos = (echoPos + 1) % echo[0].length;
            }
            for (int ch = 0; ch < 2; ch++) {
                int v = (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(s[ch])));
                out[i + ch * 2] = (byte) v;
                out[i + ch * 2 + 1] = (byte) (v >> 8);
            }
        }
        return out;
    }

    public void release() {
        swsClose(handles);
    }
}
