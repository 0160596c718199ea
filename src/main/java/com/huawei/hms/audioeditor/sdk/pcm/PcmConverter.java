package com.huawei.hms.audioeditor.sdk.pcm;

/**
 * PCMConverter.
 */
public class PcmConverter {

    /**
     * Bit shift between the low and high byte of a sample.
     */
    private static final int ONCE_SHORT_LENGTH = 8;

    private static final int MAX_POSITIVE = 0x7FFF;

    private static final int MAX_NEGTIVE = -0x8000;

    /**
     * Bytes per 16-bit sample.
     */
    private static final int ONCESHORT_RANGE = 2;

    /**
     * read short.
     *
     * @param pcmData byte
     * @param index   index
     * @return short
     */
    public final short readShort(byte[] pcmData, int index) {
        int loBit = pcmData[index] & 0xFF;
        int hiBit = pcmData[index + 1] & 0xFF;

        return (short) ((hiBit << ONCE_SHORT_LENGTH) | loBit);
    }

    /**
     * to Short.
     *
     * @param pcmData byte
     * @return short array
     */
    public short[] toShorts(byte[] pcmData) {
        int dataLen = pcmData.length;
        // An odd trailing byte is ignored, e.g. 5 bytes give 2 shorts.
        short[] shorts = new short[dataLen / ONCESHORT_RANGE];

        int short2Index = 0;
        for (int i = 0; i < dataLen - 1; i += ONCESHORT_RANGE) {
            shorts[short2Index] = readShort(pcmData, i);

            short2Index++;
        }

        return shorts;
    }

    /**
     * to Bits.
     *
     * @param shorts short
     * @return byte array
     */
    public byte[] toBytes(short[] shorts) {
        int shortLen = shorts.length;
        int byte2Index = 0;
        byte[] bytes = new byte[shorts.length * ONCESHORT_RANGE];
        for (int i = 0; i < shortLen; i++) {
            short shortValue = shorts[i];
            bytes[byte2Index++] = (byte) (shortValue & 0xFF);
            // Little-endian output, the reverse of readShort.
            bytes[byte2Index++] = (byte) ((shortValue >> ONCE_SHORT_LENGTH) & 0xFF);
        }

        return bytes;
    }

    /**
     * volume adjustment.
     *
     * @param inBuf  input
     * @param size   size
     * @param outBuf output
     * @param bits   bits
     * @param volume volume
     */
    public void scale(byte[] inBuf, int size, byte[] outBuf, int bits, float volume) {
        // Only 16-bit data is handled; for any other width outBuf is left untouched.
        if (Short.SIZE == bits) {
            float tmpValue;
            // size must be even and within both buffers, since each step reads i and i + 1.
            for (int i = 0; i < size; i += ONCESHORT_RANGE) {
                int loBit = inBuf[i] & 0xFF;
                int hiBit = inBuf[i + 1] & 0xFF;

                short sShort = (short) ((hiBit << ONCE_SHORT_LENGTH) | loBit);
                tmpValue = sShort * volume;

                // Products past the 16-bit range saturate instead of wrapping, e.g. 20000 * 2 =
                // 40000 becomes 32767. A value exactly at a limit is written as that limit.
                if (tmpValue <= MAX_POSITIVE && tmpValue >= MAX_NEGTIVE) {
                    sShort = (short) tmpValue;
                } else if (tmpValue > MAX_POSITIVE) {
                    sShort = MAX_POSITIVE;
                } else if (tmpValue < MAX_NEGTIVE) {
                    sShort = MAX_NEGTIVE;
                }

                outBuf[i] = (byte) (sShort & 0xFF);
                outBuf[i + 1] = (byte) ((sShort >> ONCE_SHORT_LENGTH) & 0xFF);
            }
        }
    }
}
