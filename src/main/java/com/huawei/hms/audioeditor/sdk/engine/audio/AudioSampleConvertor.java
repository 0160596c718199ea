/*
 * Converts raw PCM between two sample descriptions in both directions through a pair of native
 * frame converters: startConvert uses one and reverse uses the other. The constructor builds both
 * converters from the two AudioSample descriptions. It then pushes one silent 40 ms buffer through
 * each and discards the output. When either description is null, no converter is built and both
 * methods return their input unchanged. release closes both converters and puts the object back
 * into that pass-through state.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.Arrays;

/**
 * Audio Frame Converter
 *
 */
@KeepOriginal
public class AudioSampleConvertor {
    private HmcAudioFrameConverter mTargetConvertor;

    private HmcAudioFrameConverter mOriginalConvertor;

    /**
     * Constructor, creates the forward and reverse converters and primes both with a silent 40 ms frame
     */
    public AudioSampleConvertor(AudioSample dstSample, AudioSample orgSample) {
        if ((dstSample != null) && (orgSample != null)) {
            mTargetConvertor = HmcAudioFrameConverter.create(
                dstSample.getFormat(), dstSample.getSampleRate(), dstSample.getChannelCount(),
                orgSample.getFormat(), orgSample.getSampleRate(), orgSample.getChannelCount());

            mOriginalConvertor = HmcAudioFrameConverter.create(
                orgSample.getFormat(), orgSample.getSampleRate(), orgSample.getChannelCount(),
                dstSample.getFormat(), dstSample.getSampleRate(), dstSample.getChannelCount());

            int bitDepthOfMSrc = getHmcAudioBitDepth(dstSample.getFormat());
            int bitDepthOfMDst = getHmcAudioBitDepth(orgSample.getFormat());
            // Bytes in 40 ms: rate × channels × bits × 40 / 8000, i.e. bits/8 bytes per sample
            // times 40/1000 s; for 44100 Hz, 2 channels and 16 bits this gives 7056.
            int sizeOfMSrcDepth = dstSample.getSampleRate() * dstSample.getChannelCount() * bitDepthOfMSrc * 40 / 8000;
            int sizeOfMDstDepth = orgSample.getSampleRate() * orgSample.getChannelCount() * bitDepthOfMDst * 40 / 8000;
            byte[] strA = new byte[sizeOfMSrcDepth];
            byte[] strB = new byte[sizeOfMDstDepth];
            // silence for unsigned 8-bit samples
            int numberOfMivalue = Math.abs(-128);
            // The byte cast of 128 wraps to 0x80, the unsigned 8-bit midpoint; signed 16-bit and
            // float formats are silent at all-zero bytes.
            if (bitDepthOfMSrc == AudioUtils.BIT_DEPTH_8) {
                Arrays.fill(strA, (byte) numberOfMivalue);
            } else {
                Arrays.fill(strA, (byte) 0);
            }
            if (bitDepthOfMDst == AudioUtils.BIT_DEPTH_8) {
                Arrays.fill(strB, (byte) numberOfMivalue);
            } else {
                Arrays.fill(strB, (byte) 0);
            }
            // The converted silence is discarded; only the calls made on each converter matter
            // here.
            startConvert(strA);
            reverse(strB);
        }
    }

    /**
     * Get the audio depth with the encoding format
     *
     * @param format Audio coding format
     * @return int Depth of corresponding format
     */
    private int getHmcAudioBitDepth(HmcAudioSampleFormat format) {
        // Only U8 and FLT are singled out; every other format, null included, is treated as
        // 16-bit.
        if (HmcAudioSampleFormat.HMC_SAMPLE_FMT_U8 == format) {
            return AudioUtils.BIT_DEPTH_8;
        } else if (HmcAudioSampleFormat.HMC_SAMPLE_FMT_FLT == format) {
            return AudioUtils.BIT_DEPTH_32;
        } else {
            return AudioUtils.BIT_DEPTH;
        }
    }


    /**
     * 释放相关的资源
     */
    public void release() {
        if (mTargetConvertor != null) {
            mTargetConvertor.release();
            mTargetConvertor = null;
        }
        if (mOriginalConvertor != null) {
            mOriginalConvertor.release();
            mOriginalConvertor = null;
        }
    }


    /**
     * 执行从目标格式至原始格式的转换
     *
     * @param input 输入数据
     * @return 转换后的数据
     */
    public byte[] reverse(byte[] input) {
        if (mOriginalConvertor != null) {
            return mOriginalConvertor.convert(input);
        }
        return input;
    }


    /**
     * 执行从原始格式至目标格式的转换
     *
     * @param input 输入数据
     * @return 转换后的数据
     */
    public byte[] startConvert(byte[] input) {
        if (mTargetConvertor != null) {
            return mTargetConvertor.convert(input);
        }
        return input;
    }

}
