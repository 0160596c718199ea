// Stand-in for the audio-editor SDK's native effect engine com.huawei.hms.audioeditor.sdk.engine.audio.SoundGround (can't
// be had): on 48 kHz stereo 16-bit PCM, a ten-band peaking equalizer (31 Hz .. 16 kHz, gains from RequestParas), a
// low-shelf bass boost, each scene's band (and a hall's echo) and each sound field's width, a delayed copy of the centre
// spreading even a centred source.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.content.res.AssetManager;

public class SoundGround {
    private static final double RATE = 48000;
    private static final double[] BANDS = {31.25, 62.5, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};
    public static final int PEAK = 0, SHELF = 1, LOW = 2, HIGH = 3;
    // each scene (0 Broadcast, 1 Telephone, 2 Underwater, 3 Gramophone): its filters {kind, Hz, dB, Q}; the editor's
    // export renders the same tables
    public static final double[][][] SCENES = {
        {{HIGH, 200, 0, 0.7}, {PEAK, 2500, 6, 1}, {LOW, 7000, 0, 0.7}},
        {{HIGH, 300, 0, 0.7}, {HIGH, 300, 0, 0.7}, {LOW, 3400, 0, 0.7}, {LOW, 3400, 0, 0.7}},
        {{LOW, 500, 0, 0.7}, {LOW, 500, 0, 0.7}, {PEAK, 200, 6, 0.7}},
        {{HIGH, 400, 0, 0.7}, {PEAK, 1500, 9, 2}, {LOW, 5000, 0, 0.7}, {LOW, 5000, 0, 0.7}}};
    public static final double[] ECHOES = {0.11, 0, 0.03, 0};
    // each sound field (0 Wide, 1 Front, 2 Near, 3 Grand): {side gain, centre spread to the sides, the spread's delay (s)}
    public static final double[][] FIELDS = {{1.8, 0.3, 0.012}, {0.6, 0.1, 0.004}, {1.2, 0.2, 0.002}, {2, 0.45, 0.02}};

    public long[] handles;
    public AssetManager assetManager;

    private RequestParas paras = new RequestParas();
    private double[][] coef = new double[0][];
    private double[][] state = new double[0][];
    private float[][] echo;
    private int echoPos;
    private double[] field;
    private float[] spread;
    private int spreadPos;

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
                filters.add(biquad(BANDS[b], g, 1.4, side, PEAK));
            }
            filters.add(biquad(100, paras.getLbaModule() == 1 ? 6 : 0, 0.7, side, SHELF));
        }
        // a scene type out of 0..3 (the stream's -1, none) adds no scene
        int type = paras.getEtModule() == 1 && paras.getEnvironmentType() < SCENES.length ? paras.getEnvironmentType() : -1;
        for (int k = 0; type >= 0 && k < SCENES[type].length; k++) {
            double[] f = SCENES[type][k];
            filters.add(biquad(f[1], f[2], f[3], 0, (int) f[0]));
            filters.add(biquad(f[1], f[2], f[3], 1, (int) f[0]));
        }
        coef = filters.toArray(new double[0][]);
        // new parameters keep the sound already in the effect: each filter's memory, the echo and the spread lines
        double[][] old = state;
        state = new double[coef.length][];
        for (int k = 0; k < coef.length; k++) {
            state[k] = k < old.length ? old[k] : new double[4];
        }
        int echoLength = type >= 0 ? (int) (RATE * ECHOES[type]) : 0;
        if (echo == null || echo[0].length != echoLength) {
            echo = echoLength > 0 ? new float[2][echoLength] : null;
            echoPos = 0;
        }
        field = paras.getSurroundModule() == 1 ? FIELDS[Math.min(3, Math.max(0, paras.getSurroundType()))] : null;
        int spreadLength = field == null ? 0 : (int) (RATE * field[2]);
        if (spread == null || spread.length != spreadLength) {
            spread = field == null ? null : new float[spreadLength];
            spreadPos = 0;
        }
        return new long[] {System.identityHashCode(this)};
    }

    public void swsClose(long[] handles) {
        this.handles = null;
    }

    /** RBJ peaking, low shelf, low-pass or high-pass biquad; element 5 holds the channel. */
    private static double[] biquad(double f, double gainDb, double q, int side, int kind) {
        double a = Math.pow(10, gainDb / 40);
        double w = 2 * Math.PI * Math.min(f, RATE / 2.2) / RATE;
        double alpha = Math.sin(w) / (2 * q);
        double cos = Math.cos(w);
        double b0, b1, b2, a0, a1, a2;
        if (kind == LOW || kind == HIGH) {
            double c = kind == LOW ? 1 - cos : 1 + cos;
            b0 = c / 2;
            b1 = kind == LOW ? c : -c;
            b2 = c / 2;
            a0 = 1 + alpha;
            a1 = -2 * cos;
            a2 = 1 - alpha;
        } else if (kind == SHELF) {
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
            if (field != null) {
                double mid = (s[0] + s[1]) / 2;
                double side = (s[0] - s[1]) / 2 * field[0] + spread[spreadPos] * field[1];
                spread[spreadPos] = (float) mid;
                spreadPos = (spreadPos + 1) % spread.length;
                s[0] = mid + side;
                s[1] = mid - side;
            }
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
