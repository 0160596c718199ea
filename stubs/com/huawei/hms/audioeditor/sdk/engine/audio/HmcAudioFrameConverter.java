// Stand-in for the audio-editor SDK's native com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioFrameConverter (can't be
// had): converts interleaved PCM between sample formats, channel counts (duplicate or average) and sample rates (linear
// interpolation, its position kept across calls). create takes the source format first, then the destination.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class HmcAudioFrameConverter {
    private final HmcAudioSampleFormat srcFormat;
    private final int srcRate;
    private final int srcChannels;
    private final HmcAudioSampleFormat dstFormat;
    private final int dstRate;
    private final int dstChannels;
    private float[] last;
    private long posNum;

    private HmcAudioFrameConverter(HmcAudioSampleFormat srcFormat, int srcRate, int srcChannels,
            HmcAudioSampleFormat dstFormat, int dstRate, int dstChannels) {
        this.srcFormat = srcFormat;
        this.srcRate = srcRate;
        this.srcChannels = Math.max(1, srcChannels);
        this.dstFormat = dstFormat;
        this.dstRate = dstRate;
        this.dstChannels = Math.max(1, dstChannels);
        last = new float[this.dstChannels];
        // the first call starts where each later one does (upsampling: just before frame 0, from silence), so it
        // answers as many frames as they do; downsampling skips that lead, so a round trip gives the input back
        posNum = srcRate - dstRate;
    }

    public static HmcAudioFrameConverter create(HmcAudioSampleFormat srcFormat, int srcRate, int srcChannels,
            HmcAudioSampleFormat dstFormat, int dstRate, int dstChannels) {
        if (srcRate <= 0 || dstRate <= 0) {
            return null;
        }
        return new HmcAudioFrameConverter(srcFormat, srcRate, srcChannels, dstFormat, dstRate, dstChannels);
    }

    private static int bytes(HmcAudioSampleFormat f) {
        switch (f) {
            case HMC_SAMPLE_FMT_U8:
                return 1;
            case HMC_SAMPLE_FMT_S16:
                return 2;
            case HMC_SAMPLE_FMT_DBL:
                return 8;
            default:
                return 4;
        }
    }

    private static float read(ByteBuffer b, HmcAudioSampleFormat f) {
        switch (f) {
            case HMC_SAMPLE_FMT_U8:
                return ((b.get() & 0xff) - 128) / 128f;
            case HMC_SAMPLE_FMT_S16:
                return b.getShort() / 32768f;
            case HMC_SAMPLE_FMT_S32:
                return b.getInt() / 2147483648f;
            case HMC_SAMPLE_FMT_DBL:
                return (float) b.getDouble();
            default:
                return b.getFloat();
        }
    }

    private static void write(ByteBuffer b, HmcAudioSampleFormat f, float v) {
        v = Math.max(-1f, Math.min(1f, v));
        switch (f) {
            case HMC_SAMPLE_FMT_U8:
                b.put((byte) Math.round(v * 127 + 128));
                break;
            case HMC_SAMPLE_FMT_S16:
                b.putShort((short) Math.round(v * 32767));
                break;
            case HMC_SAMPLE_FMT_S32:
                b.putInt((int) Math.round(v * 2147483647.0));
                break;
            case HMC_SAMPLE_FMT_DBL:
                b.putDouble(v);
                break;
            default:
                b.putFloat(v);
                break;
        }
    }

    public synchronized byte[] convert(byte[] input) {
        if (input == null || last == null) {
            return null;
        }
        ByteBuffer in = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN);
        int frames = input.length / (bytes(srcFormat) * srcChannels);
        float[][] mixed = new float[frames][dstChannels];
        float[] frame = new float[srcChannels];
        for (int i = 0; i < frames; i++) {
            float sum = 0;
            for (int c = 0; c < srcChannels; c++) {
                frame[c] = read(in, srcFormat);
                sum += frame[c];
            }
            for (int c = 0; c < dstChannels; c++) {
                mixed[i][c] = dstChannels == 1 ? sum / srcChannels : frame[Math.min(c, srcChannels - 1)];
            }
        }
        // the read position is posNum / dstRate source frames; -1 stands for the last frame of the previous call
        int outFrames = 0;
        long limit = (long) (frames - 1) * dstRate;
        ByteBuffer out = ByteBuffer.allocate((int) ((limit - posNum) / srcRate + 2) * bytes(dstFormat) * dstChannels)
                .order(ByteOrder.LITTLE_ENDIAN);
        while (frames > 0 && posNum <= limit) {
            int i = (int) Math.floorDiv(posNum, (long) dstRate);
            float t = (float) (posNum - (long) i * dstRate) / dstRate;
            for (int c = 0; c < dstChannels; c++) {
                float a = i < 0 ? last[c] : mixed[i][c];
                float b = i + 1 < frames ? mixed[i + 1][c] : a;
                write(out, dstFormat, a + (b - a) * t);
            }
            outFrames++;
            posNum += srcRate;
        }
        if (frames > 0) {
            last = mixed[frames - 1].clone();
            posNum -= (long) frames * dstRate;
        }
        byte[] result = new byte[outFrames * bytes(dstFormat) * dstChannels];
        out.flip();
        out.get(result);
        return result;
    }

    public synchronized void release() {
        last = null;
    }
}
