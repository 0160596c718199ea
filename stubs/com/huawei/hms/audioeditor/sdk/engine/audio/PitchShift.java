// Stand-in for the audio-editor SDK's native pitch shifter com.huawei.hms.audioeditor.sdk.engine.audio.PitchShift (can't be
// had): shifts 16-bit stereo PCM by a frequency ratio (1 = unchanged) through the delay-line pitch engine, same length out.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.pcm.UnsupportedAlgorithmException;

public class PitchShift {
    private UnsupportedAlgorithmException engine = new UnsupportedAlgorithmException(48000, 2);

    public byte[] process(byte[] pcm, float pitch) {
        return shift(engine, pcm, pitch);
    }

    static byte[] shift(UnsupportedAlgorithmException engine, byte[] pcm, float ratio) {
        if (pcm == null || engine == null) {
            return pcm;
        }
        engine.pitchSemiTones = (float) (12 * Math.log(Math.max(0.05f, ratio)) / Math.log(2));
        int frames = pcm.length / (2 * engine.channelCount);
        engine.flush(frames);
        for (int i = 0; i < frames * engine.channelCount; i++) {
            engine.s16Buffer[engine.pos * engine.channelCount + i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
        }
        engine.pos += frames;
        engine.update();
        byte[] out = new byte[pcm.length];
        for (int i = 0; i < frames * engine.channelCount; i++) {
            short v = engine.outputBuffer[i];
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        engine.outputFrameCount = 0;
        return out;
    }

    public void release() {
        engine = null;
    }
}
