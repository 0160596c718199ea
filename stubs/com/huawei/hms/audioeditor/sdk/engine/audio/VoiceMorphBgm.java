// Stand-in for the audio-editor SDK's native voice effect engine com.huawei.hms.audioeditor.sdk.engine.audio.VoiceMorphBgm
// (can't be had): applies an AudioVoiceMorphingParam to 48 kHz 16-bit stereo PCM, same length out: its pitch, then the
// effect each flag sets (trill a vibrato, robot a ring modulation, synthesizer an added octave, reverb a feedback reverb,
// biubiu falling laser sweeps), raised by its volume in dB. Its model is looked up in the app's assets under
// getModelPath(); none is shipped.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.bean.AudioVoiceMorphingParam;
import com.huawei.hms.audioeditor.sdk.pcm.UnsupportedAlgorithmException;

public class VoiceMorphBgm {
    private static final int RATE = 48000;
    private static final int[] TAPS = {1601, 2311, 3067, 3761};

    private float ratio = 1f;
    private AudioVoiceMorphingParam param;
    private UnsupportedAlgorithmException engine;
    private UnsupportedAlgorithmException octave;
    // the last 100 ms of each channel (for the trill and biubiu delays) and the reverb's feedback lines (a comb a tap)
    private final float[][] past = new float[2][RATE / 10];
    private final float[][][] room = new float[2][TAPS.length][RATE / 10];
    private int pos;
    private long clock;

    /** 0 when set up. */
    public int init(AudioVoiceMorphingParam param) {
        if (param == null) {
            return -1;
        }
        this.param = param;
        ratio = param.getPitch() > 0 ? param.getPitch() : 1f;
        engine = new UnsupportedAlgorithmException(RATE, 2);
        octave = param.synthesizerExist == 1 ? new UnsupportedAlgorithmException(RATE, 2) : null;
        return 0;
    }

    public String getModelPath() {
        return "voicemorph/voice_morph_bgm.ms";
    }

    public byte[] process(byte[] pcm) {
        if (engine == null) {
            return pcm;
        }
        byte[] in = ratio == 1f ? pcm : PitchShift.shift(engine, pcm, ratio);
        AudioVoiceMorphingParam p = param;
        if (p.trillExist + p.isRobotExist + p.synthesizerExist + p.reverbExist + p.biubiuExist == 0) {
            return in;
        }
        byte[] up = octave == null ? null : PitchShift.shift(octave, in, 2f);
        byte[] out = new byte[in.length];
        double gain = Math.pow(10, p.volume / 20);
        for (int i = 0; i + 3 < in.length; i += 4, clock++, pos = (pos + 1) % past[0].length) {
            double t = clock / (double) RATE;
            for (int ch = 0; ch < 2; ch++) {
                double x = sample(in, i + 2 * ch);
                if (up != null) {
                    x = 0.7 * x + 0.7 * sample(up, i + 2 * ch);
                }
                if (p.isRobotExist == 1) {
                    x *= Math.sin(2 * Math.PI * 110 * t);
                }
                past[ch][pos] = (float) x;
                if (p.trillExist == 1) {
                    x = delayed(past[ch], 0.004 + 0.002 * Math.sin(2 * Math.PI * 6 * t));
                }
                if (p.biubiuExist == 1) {
                    // a delay growing 60 ms in each 1/8 s: a copy gliding down near an octave, eight times a second
                    x = 0.5 * x + 0.5 * delayed(past[ch], 0.06 * (t * 8 % 1));
                }
                if (p.reverbExist == 1) {
                    double wet = 0;
                    for (int k = 0; k < TAPS.length; k++) {
                        float[] comb = room[ch][k];
                        double v = comb[(pos - TAPS[k] + comb.length) % comb.length];
                        comb[pos] = (float) (x + 0.8 * v);
                        wet += v / TAPS.length;
                    }
                    x += wet;
                }
                int v = (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(x * gain)));
                out[i + 2 * ch] = (byte) v;
                out[i + 2 * ch + 1] = (byte) (v >> 8);
            }
        }
        return out;
    }

    private static double sample(byte[] pcm, int at) {
        return (short) ((pcm[at] & 0xff) | (pcm[at + 1] << 8));
    }

    /** The line's value seconds before the current place, between samples by linear interpolation. */
    private double delayed(float[] line, double seconds) {
        double at = pos - seconds * RATE + line.length;
        int a = (int) at;
        double f = at - a;
        return line[a % line.length] * (1 - f) + line[(a + 1) % line.length] * f;
    }

    public void release() {
        engine = null;
        octave = null;
    }
}
