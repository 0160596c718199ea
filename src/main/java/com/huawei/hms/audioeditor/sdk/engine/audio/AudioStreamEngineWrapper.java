/*
 * Runs PCM buffers through the effects of an HAEAudioStreamEngine, giving each effect its own
 * converter instance: input is converted, processed by the engine, then converted back.
 * audioAdjustApply works differently: it re-slices the engine output into fixed 7056-byte frames
 * and keeps a partly filled frame and a queue of finished frames between calls. That path is
 * therefore stateful and must be fed one stream in order. Pitch shifting reuses the
 * voice-morph-with-background path after a size check. release frees the converters but not the
 * engine.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.util.Log;

import com.huawei.hms.audioeditor.sdk.HAEAudioStreamEngine;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.bean.AudioVoiceMorphingParam;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Intermediate layer class for audio processing
 *
 */
public class AudioStreamEngineWrapper {
    private static final String TAG = "AudioEngineWrapper";

    /**
     * One 40 ms frame of 44100 Hz stereo 16-bit PCM: 44100 × 2 × 2 × 40 / 1000 = 7056 bytes; every
     * frame queued by assembleFrameToFortyMilliseconds has this size.
     */
    private static final int FORTY_MS_PCM_LENGTH = 7056;

    // 48000采样率40ms 的数据量
    private static final int SIZE_OF_48K_FORTY_MS = 7680;

    private static final int VOICE_MORPH_FRAME_SIZE = 2560;

    private final Audio44K48KConvertor mPitchShiftConvertor;

    private final Audio44K48KConvertor mSoundGroundConvertor;

    private final Audio44K48KConvertor mSpaceRenderConvertor;

    private final Audio16KConvertor mVoiceMorphConvertor;

    private final Audio44K48KConvertor mVoiceMorphBgmConvertor;

    private final HAEAudioStreamEngine mAudioStreamEngine;

    /**
     * Count of valid bytes at the start of mArrayOfFortyMsPcm; it stays below 7056 between calls.
     */
    private int mIncreaseSizeOfmFortyMsBytes = 0;

    /**
     * Finished frames waiting to be returned; each call removes at most one, so any extra frames
     * from a large input come out on later calls.
     */
    private final LinkedBlockingQueue<AudioFrameObject> mQueueAudioFO = new LinkedBlockingQueue<>();

    private byte[] mArrayOfFortyMsPcm = new byte[FORTY_MS_PCM_LENGTH];

    /**
     * 管理引擎的构造函数
     *
     * @param audioStreamEngine 由当前管理类所管理的原始引擎
     */
    @KeepOriginal
    public AudioStreamEngineWrapper(HAEAudioStreamEngine audioStreamEngine) {
        if (audioStreamEngine == null) {
            throw new IllegalArgumentException("audioStreamEngine can't be empty");
        }
        mAudioStreamEngine = audioStreamEngine;
        mPitchShiftConvertor = new Audio44K48KConvertor();
        mSoundGroundConvertor = new Audio44K48KConvertor();
        mSpaceRenderConvertor = new Audio44K48KConvertor();
        // The voice-morph converter gets a 44100 Hz, 2-channel, signed 16-bit description; the
        // other four converters take no arguments.
        AudioSample audioSample = new AudioSample(HmcAudioSampleFormat.HMC_SAMPLE_FMT_S16, 44100, 2);
        mVoiceMorphConvertor = new Audio16KConvertor(audioSample);
        mVoiceMorphBgmConvertor = new Audio44K48KConvertor();
    }

    /**
     * 将通过map音效处理的pcm数据拆分成音效库可支持的压缩格式 40ms的bytes 数组
     *
     * @param byteTemp 刚开始处理音频数据得到的pcm byte数组
     * @return 返回一个40ms的bytes数组，若队列中没有完整的40ms数据，则取空。
     */
    private byte[] assembleFrameToFortyMilliseconds(byte[] byteTemp) {
        // Large input path. Example with nothing pending and 15000 bytes in: two whole frames
        // (14112 bytes) are queued and the last 888 bytes become the new partial frame.
        if (byteTemp.length > FORTY_MS_PCM_LENGTH) {
            SmartLog.d(TAG, "byteTemp.length > mSizeOfFortyMs, byteTemp.length is " + byteTemp.length
                + " mIncreaseSizeOfmFortyMsBytes is " + mIncreaseSizeOfmFortyMsBytes);
            int position = 0;
            int restLength = byteTemp.length;
            // 先补齐上一块凑不齐40ms的bytes
            if (mIncreaseSizeOfmFortyMsBytes > 0) {
                // Completes the pending frame first: with 3000 bytes pending, 4056 input bytes
                // finish it, and reading then continues from offset 4056.
                final int restBytesOf40 = mArrayOfFortyMsPcm.length - mIncreaseSizeOfmFortyMsBytes;
                System.arraycopy(byteTemp, 0, mArrayOfFortyMsPcm, mIncreaseSizeOfmFortyMsBytes, restBytesOf40);
                mQueueAudioFO.add(
                    new AudioFrameObject(0, mArrayOfFortyMsPcm, 16, 2, AudioUtils.SAMPLE_RATE_44100));
                restLength = byteTemp.length - restBytesOf40;
                mArrayOfFortyMsPcm = new byte[FORTY_MS_PCM_LENGTH];
                mIncreaseSizeOfmFortyMsBytes = 0;
                position = restBytesOf40;
            }
            // Whole frames left after the fill-up. With 10000 bytes in and 3000 pending,
            // restLength is 5944, so the loop does not run and all 5944 bytes become the partial
            // frame.
            int countOfFortyMs = restLength / FORTY_MS_PCM_LENGTH;
            // 将音效后返回的pcm转为40ms的数组
            SmartLog.d(TAG, "countOfFortyMs is " + countOfFortyMs);
            for (int i = 0; i < countOfFortyMs; i++) {
                if (position == byteTemp.length) {
                    SmartLog.e(TAG, "increaseSizeOfByteTemp == byteTemp.length");
                    break;
                }
                System.arraycopy(byteTemp, position, mArrayOfFortyMsPcm, 0, FORTY_MS_PCM_LENGTH);
                mQueueAudioFO.add(
                    new AudioFrameObject(0, mArrayOfFortyMsPcm, 16, 2, AudioUtils.SAMPLE_RATE_44100));
                position = position + FORTY_MS_PCM_LENGTH;
            }
            // The bytes after the last whole frame are kept; this remainder is always shorter than
            // one frame.
            mIncreaseSizeOfmFortyMsBytes = byteTemp.length - position;
            if (mIncreaseSizeOfmFortyMsBytes > 0) {
                System.arraycopy(byteTemp, position, mArrayOfFortyMsPcm, 0, mIncreaseSizeOfmFortyMsBytes);
            }
        } else {
            SmartLog.d(TAG, "mIncreaseSizeOfmFortyMsBytes is " + mIncreaseSizeOfmFortyMsBytes + ","
                + "byteTemp.length is " + byteTemp.length);
            // 补齐40 ms的pcm数据
            if (mArrayOfFortyMsPcm.length - mIncreaseSizeOfmFortyMsBytes > byteTemp.length) {
                // The input fits with room to spare, so it is only appended and nothing is queued.
                System.arraycopy(byteTemp, 0, mArrayOfFortyMsPcm, mIncreaseSizeOfmFortyMsBytes, byteTemp.length);
                mIncreaseSizeOfmFortyMsBytes += byteTemp.length;
            } else if (mArrayOfFortyMsPcm.length - mIncreaseSizeOfmFortyMsBytes == byteTemp.length) {
                // The input exactly fills the frame, which is queued and replaced with an empty
                // one.
                System.arraycopy(byteTemp, 0, mArrayOfFortyMsPcm, mIncreaseSizeOfmFortyMsBytes, byteTemp.length);
                mIncreaseSizeOfmFortyMsBytes += byteTemp.length;
                mQueueAudioFO.add(
                    new AudioFrameObject(0, mArrayOfFortyMsPcm, 16, 2, AudioUtils.SAMPLE_RATE_44100));
                mArrayOfFortyMsPcm = new byte[FORTY_MS_PCM_LENGTH];
                mIncreaseSizeOfmFortyMsBytes = 0;
                SmartLog.d(TAG, "one assembled 40 Ms bytes ,"
                    + "mIncreaseSizeOfmFortyMsBytes:" + mIncreaseSizeOfmFortyMsBytes);
            } else {
                // The input overflows the frame. Example: 5000 bytes pending plus 4000 in gives
                // restBytesOf40 2056; the full frame is queued and the other 1944 bytes start the
                // next frame. Because input here is at most 7056 bytes, the carry-over never
                // reaches a full frame.
                final int restBytesOf40 = mArrayOfFortyMsPcm.length - mIncreaseSizeOfmFortyMsBytes;
                SmartLog.d(TAG, "restBytesOf40 is " + restBytesOf40);
                System.arraycopy(byteTemp, 0, mArrayOfFortyMsPcm, mIncreaseSizeOfmFortyMsBytes, restBytesOf40);
                mQueueAudioFO.add(
                    new AudioFrameObject(0, mArrayOfFortyMsPcm, 16, 2, AudioUtils.SAMPLE_RATE_44100));
                mArrayOfFortyMsPcm = new byte[FORTY_MS_PCM_LENGTH];
                System.arraycopy(byteTemp, restBytesOf40, mArrayOfFortyMsPcm, 0, byteTemp.length - restBytesOf40);
                mIncreaseSizeOfmFortyMsBytes = byteTemp.length - restBytesOf40;
            }
        }
        // Returns the oldest queued frame, or null while no frame is complete yet.
        return getAudioPcmFromQueue();
    }

    private byte[] getAudioPcmFromQueue() {
        if (mQueueAudioFO.size() != 0) {
            return mQueueAudioFO.poll().getBytes();
        } else {
            return null;
        }
    }

    /**
     * 执行音量调整策略
     *
     * @param pcmData 原始音频数据
     * @return 音量调整之后的音频数据
     */
    @KeepOriginal
    public byte[] audioAdjustApply(byte[] pcmData) {
        if (pcmData == null) {
            SmartLog.e(TAG, "pcmData == null");
            return null;
        }

        // The returned array is the oldest finished frame, not this input's processed data, and
        // may be null.
        byte[] pcmDataAfterAppliedAdjustment = mAudioStreamEngine.processAudioAdjustment(pcmData);
        return assembleFrameToFortyMilliseconds(pcmDataAfterAppliedAdjustment);
    }

    /**
     * 执行音频音色策略
     *
     * @param pcmData 输入的原始音频数据
     * @param voiceType 音频变声音的具体音色
     * @return 返回经过变声处理的音频数据 【pcmData转成44.1k-->转成48k-->pitchShift 48k->48K-->转回44.1k】
     */
    @KeepOriginal
    public byte[] pitchShiftApply(byte[] pcmData, VoiceTypeCommon voiceType) {
        if (pcmData == null) {
            SmartLog.e(TAG, "pitchShiftApply originalPcm == null");
            return null;
        }
        // Must yield exactly 7680 bytes, which is 40 ms of 48000 Hz stereo 16-bit; any other
        // length or null makes the call return null.
        byte[] convertTo48000 = mPitchShiftConvertor.startConvert(pcmData);
        if (convertTo48000 == null || convertTo48000.length != SIZE_OF_48K_FORTY_MS) {
            SmartLog.e(TAG, "convertTo48000.length is not 7680");
            return null;
        }
        // 如果发现需要初始化新音色
        if (!mAudioStreamEngine.isVoiceMorphBgmInitialized() || !mAudioStreamEngine.getAudioVoiceMorphingParam()
            .equals(new AudioVoiceMorphingParam(voiceType))) {
            // Re-initializes when the background voice morph was never set up or its parameter
            // differs from one built from voiceType; short-circuit evaluation means the stored
            // parameter is read only once it is initialized. The 48 kHz data is then passed on
            // with isNeedConvert false, so it is not converted again, and mVoiceMorphBgmConvertor,
            // not mPitchShiftConvertor, converts the result back.
            SmartLog.i(TAG, "initVoiceMorphBgm");
            mAudioStreamEngine.initVoiceMorphBgm(new AudioVoiceMorphingParam(voiceType));
        }
        // 最后调整大小 44100 频率 转换回来
        return voiceMorphBgmApply(convertTo48000, false);

    }

    /**
     * 释放相关的资源
     */
    @KeepOriginal
    public void release() {
        // Frees all five converters; the engine given to the constructor is not released here.
        mPitchShiftConvertor.release();
        mSoundGroundConvertor.release();
        mSpaceRenderConvertor.release();
        mVoiceMorphConvertor.release();
        mVoiceMorphBgmConvertor.release();
    }

    /**
     * 设置音轨音量
     *
     * @param audioPackage 声音的原始音频数据
     * @param targetVolume 目标调整的音量
     * @return 调整音量大小之后的音轨数据
     */
    @KeepOriginal
    public synchronized byte[] setVolume(byte[] audioPackage, final float targetVolume) {
        if (audioPackage == null) {
            Log.e(TAG, "audioPackage == null");
            return null;
        }
        // A gain of exactly 1.0 returns the same array without calling the engine; any other
        // value, 0 included, goes to processVolumeChange. Unlike the other effects, this method is
        // synchronized.
        if (targetVolume == 1.0f) {
            Log.d(TAG, "no need to set Volume");
            return audioPackage;
        }
        return mAudioStreamEngine.processVolumeChange(audioPackage, targetVolume);
    }

    /**
     * 执行音效策略功能
     *
     * @param audioPackage 音效音频数据
     * @return 执行音效策略后的音频数据
     */
    @KeepOriginal
    public byte[] soundGroundApply(byte[] audioPackage) {
        if (audioPackage == null) {
            SmartLog.e(TAG, "soundGroundApply audioPackage == null");
            return null;
        }
        // Both directions use mSoundGroundConvertor, which no other effect touches.
        byte[] pcmDataHQ = mSoundGroundConvertor.startConvert(audioPackage);
        byte[] pcmDataSoundGround = mAudioStreamEngine.processSoundGround(pcmDataHQ);
        SmartLog.d(TAG, "before soundGround ,pcmData length is "
            + pcmDataHQ.length + ", after soundGround, is " + pcmDataSoundGround.length);
        return mSoundGroundConvertor.reverse(pcmDataSoundGround);
    }

    /**
     * 执行空间渲染策略功能
     *
     * @param audioPackage 空间渲染音频数据
     * @return 执行空间渲染策略功能后的音频数据
     */
    @KeepOriginal
    public byte[] spaceRenderApply(byte[] audioPackage) {
        // Delegates with a fixed rotateDegree of 8.
        return spaceRenderApply(audioPackage, 8);
    }

    /**
     * 执行人声变声策略
     *
     * @param pcmData 输入的原始音频数据
     * @return 变声之后的声音数据
     */
    @KeepOriginal
    public byte[] voiceMorphApply(byte[] pcmData) {
        if (pcmData == null) {
            SmartLog.e(TAG, "voiceMorphApply audioPackage == null");
            return null;
        }
        // A null result stops processing before the engine is called.
        byte[] voiceMorph = mVoiceMorphConvertor.startConvert(pcmData);
        if (voiceMorph == null) {
            SmartLog.e(TAG, "convertToDestSample.length is null");
            return null;
        }
        byte[] pcmVoiceMorph = mAudioStreamEngine.processVoiceMorph(voiceMorph);
        return mVoiceMorphConvertor.reverse(pcmVoiceMorph);
    }

    /**
     * 执行变声音乐策略
     *
     * @param pcmData 输入的原始音频数据
     * @param isNeedConvert 是否需要先转换采样率
     * @return 变声之后的声音数据
     */
    @KeepOriginal
    public byte[] voiceMorphBgmApply(byte[] pcmData, boolean isNeedConvert) {
        if (pcmData == null) {
            SmartLog.e(TAG, "voiceMorphApply audioPackage == null");
            return null;
        }
        // Converts only when asked; pitchShiftApply passes data it has already converted with
        // false. Either way, mVoiceMorphBgmConvertor converts the engine output back.
        if (isNeedConvert) {
            pcmData = mVoiceMorphBgmConvertor.startConvert(pcmData);
        }
        if (pcmData == null) {
            SmartLog.e(TAG, "convertToDestSample.length is null");
            return null;
        }
        byte[] pcmVoiceMorph = mAudioStreamEngine.processVoiceMorphBgm(pcmData);
        return mVoiceMorphBgmConvertor.reverse(pcmVoiceMorph);
    }

    /**
     * 执行空间渲染策略功能
     *
     * @param audioPackage 空间渲染音频数据
     * @param rotateDegree 空间渲染参数
     * @return 执行空间渲染策略功能后的音频数据
     */
    @KeepOriginal
    public byte[] spaceRenderApply(byte[] audioPackage, int rotateDegree) {
        if (audioPackage == null) {
            SmartLog.e(TAG, "spaceRenderApply audioPackage == null");
            return null;
        }
        // The same array is returned, with no conversion in either direction.
        if (!mAudioStreamEngine.isSpaceRenderInitialized()) {
            // 没有初始化的时候不进行任何操作
            return audioPackage;
        }
        byte[] resultOfConvertor = mSpaceRenderConvertor.startConvert(audioPackage);
        byte[] resultOfRenderSpace = mAudioStreamEngine.processSpaceRender(resultOfConvertor, rotateDegree);
        SmartLog.d(TAG, "before render2d23d ,pcmData length is "
            + resultOfConvertor.length + ", after render2d23d, is " + resultOfRenderSpace.length);
        return mSpaceRenderConvertor.reverse(resultOfRenderSpace);
    }
}
