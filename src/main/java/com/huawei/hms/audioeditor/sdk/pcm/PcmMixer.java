/*
 * Mixes two little-endian 16-bit PCM byte arrays sample by sample into one array as long as the
 * longer input. Overlapping samples are summed under a running gain, which drops when a sum clips
 * and then eases back towards 1. Samples past the end of the shorter input are copied unchanged
 * from the longer one.
 */
package com.huawei.hms.audioeditor.sdk.pcm;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * PcmMixer.
 */
public class PcmMixer extends AudioEngineBase {
    public PcmMixer() {
        SmartLog.d("PcmMixer", "PcmMixer init");
    }

    @Override
    public void stop() {
        super.stop();
    }

    /**
     * Both inputs must be non-null, since their lengths are read directly. An odd trailing byte in
     * either input is ignored.
     */
    public final byte[] mix(byte[] inputA, byte[] inputB) {
        int minOneHalf = 2;
        int maxOneHalf = 2;

        // get inA
        int lenInA = inputA.length / minOneHalf;
        short[] inAShort = new short[lenInA];
        int hiBitInA;
        int loBitInA;
        for (int i = 0; i < lenInA; i++) {
            // In each byte pair, the first byte supplies the low 8 bits and the second the high 8
            // bits.
            hiBitInA = inputA[i * minOneHalf];
            loBitInA = inputA[i * minOneHalf + 1];
            inAShort[i] = (short) ((hiBitInA & 0xFF) | ((loBitInA & 0xFF) << 8));
        }

        int lenInB = inputB.length / maxOneHalf;
        short[] inBShort = new short[lenInB];
        int hiBitInB;
        int low;
        for (int i = 0; i < lenInB; i++) {
            hiBitInB = inputB[i * maxOneHalf];
            low = inputB[i * maxOneHalf + 1];
            inBShort[i] = (short) ((hiBitInB & 0xFF) | ((low & 0xFF) << 8));
        }

        int outLength = Math.max(inAShort.length, inBShort.length);
        int inLengthShort = Math.min(inAShort.length, inBShort.length);

        // mix short array
        int maxPositive = 32767; // max_positive
        int maxNegtive = -32768; // max_negtive
        short[] outSample = new short[outLength];
        short[] sample = inAShort.length < inBShort.length ? inBShort : inAShort;
        int curValue;
        int diff = Math.abs(inAShort.length - inBShort.length);

        float volumeAdj = 1.0f;

        // Sum both samples; when the sum clips, the gain is lowered to fit and then
        // recovers towards 1 by a 32nd of the gap on each following sample.
        for (int i = 0; i < inLengthShort; i++) {
            // Example: with a gain of 1, samples of 30000 and 10000 sum to 40000. The gain becomes
            // 32767/40000, about 0.819, then eases to about 0.825. This sample is written as
            // 32767, and the next sum is multiplied by 0.825.
            int tmp = (int) ((inAShort[i] + inBShort[i]) * volumeAdj);
            if (tmp > maxPositive) {
                volumeAdj = (float) maxPositive / tmp;
            }
            if (tmp < maxNegtive) {
                volumeAdj = (float) maxNegtive / tmp;
            }
            if (volumeAdj < 1.0f) {
                volumeAdj = volumeAdj + ((1.0f - volumeAdj) / 32.0f);
            }
            if (tmp > maxPositive || tmp < maxNegtive) {
                if (tmp > maxPositive) {
                    curValue = maxPositive;
                } else {
                    curValue = maxNegtive;
                }
            } else {
                curValue = tmp;
            }
            outSample[i] = (short) curValue;
        }

        if (diff > 0) {
            // The tail of the longer input, diff samples starting at index inLengthShort, is
            // copied without any gain.
            System.arraycopy(sample, inLengthShort, outSample, inLengthShort, diff);
        }

        // to byte array
        byte[] output = new byte[outLength * 2];
        int singleByte = 255; // low byte mask
        int byteMask = 0xFF00;
        for (int i = 0; i < outLength; i++) {
            // Low byte first. Masking the high byte and shifting right by 8 gives the upper byte,
            // which is stored second to keep little-endian order.
            output[i * 2] = (byte) (outSample[i] & singleByte);
            hiBitInB = outSample[i] & byteMask; // get the high bits of the data
            output[i * 2 + 1] = (byte) (hiBitInB >> 8); // bin move 8 bit to right
        }

        return output;
    }
}
