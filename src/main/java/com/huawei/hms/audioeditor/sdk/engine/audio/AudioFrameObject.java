package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * audio frame object
 *
 */
@KeepOriginal
public class AudioFrameObject {

    private long mTimeUs;

    private byte[] mBytes;

    private int mSampleRate;

    private int mChannelCount;

    private int mBitDepth;

    private int mIdentity;

    /**
     * AudioFrameObject
     *
     * @param timeUs timeUs
     * @param byteTemp byteTemp
     * @param bitDepth bitDepth
     * @param channelCount channelCount
     * @param sampleRate sampleRate
     */
    public AudioFrameObject(long timeUs, byte[] byteTemp, int bitDepth, int channelCount, int sampleRate) {
        SmartLog.d("AudioDecode", " time is " + timeUs);
        mTimeUs = timeUs;
        // Stores a clone, so later changes to the caller's array do not affect this frame.
        mBytes = byteTemp.clone();
        mBitDepth = bitDepth;
        mChannelCount = channelCount;
        mSampleRate = sampleRate;
    }

    /**
     * copy this frame
     *
     * @return newInstance
     */
    public AudioFrameObject copy() {
        AudioFrameObject newInstance =
                new AudioFrameObject(mTimeUs, mBytes, mBitDepth, mChannelCount, mSampleRate);
        return newInstance;
    }

    public int getBitDepth() {
        return mBitDepth;
    }

    /**
     * get Bytes
     *
     * @return mBytes
     */
    public byte[] getBytes() {
        return mBytes;
    }

    /**
     * get mChannelCount
     *
     * @return mChannelCount
     */
    public int getChannelCount() {
        return mChannelCount;
    }

    /**
     * get Identity
     *
     * @return mIdentity
     */
    public int getIdentity() {
        return mIdentity;
    }

    /**
     * get SampleRate
     *
     * @return mSampleRate
     */
    public int getSampleRate() {
        return mSampleRate;
    }

    /**
     * get TimeUs
     *
     * @return mTimeUs
     */
    public long getTimeUs() {
        return mTimeUs;
    }

    /**
     * set Bytes
     *
     * @param bytes bytes
     */
    public void setBytes(byte[] bytes) {
        mBytes = bytes.clone();
    }

    public void setIdentity(int identity) {
        mIdentity = identity;
    }

}
