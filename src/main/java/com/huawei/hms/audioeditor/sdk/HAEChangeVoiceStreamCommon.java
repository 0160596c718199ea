/*
 * Applies a common voice type to streamed PCM through the engine's background-morph path.
 * changeVoiceType turns the type into a morphing parameter and flags a change. applyPcmData passes
 * input under a lock to the base class's processPcm, with processFrame overriding the base class
 * to run the frames. A flagged change releases the engine, so the next frame rebuilds it from the
 * new parameter. setAudioFormat passes 48000 as the fixed last argument to configure.
 */
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.bean.AudioVoiceMorphingParam;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.AudioAbilityInfoUtils;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.Arrays;

/**
 * Audio stream voice changing.
 */
public class HAEChangeVoiceStreamCommon extends BaseEffectStreamAbs {
    private final Object lock = new Object();

    private final HAEAudioStreamEngine engine;

    private AudioVoiceMorphingParam voiceMorphingParam;

    private boolean optionChanged;

    public HAEChangeVoiceStreamCommon() {
        sessionId = "VoiceChange";
        abilityInfo = new EventAudioAbilityInfo();
        frameDurationMs = 40;
        engine = new HAEAudioStreamEngine();
    }
    /**
     * Called from processFrame when the voice type has changed, so that the next init uses the new
     * parameter.
     */
    private void releaseVoiceMorphBgmEngine() {
        engine.releaseVoiceMorphBgm();
    }

    @KeepOriginal
    public byte[] applyPcmData(byte[] pcm) {
        synchronized (lock) {
            return processPcm(pcm);
        }
    }

    @Override
    public byte[] processFrame(byte[] pcm) {
        if (this.running) {
            if (this.optionChanged) {
                releaseVoiceMorphBgmEngine();
                this.optionChanged = false;
            }
            // If init leaves the engine uninitialized, the check below skips processing and the
            // frame is returned as it is.
            if (!engine.isVoiceMorphBgmInitialized()) {
                engine.initVoiceMorphBgm(voiceMorphingParam);
            }
            if (engine.isVoiceMorphBgmInitialized()) {
                int pcmLength = pcm.length / defaultFrameSize;
                byte[] byteCache = new byte[defaultFrameSize];
                int count = defaultFrameSize - pcm.length;
                // An input shorter than one frame but within 200 bytes of it is zero-padded at the
                // front to exactly defaultFrameSize and returned at that length. Any shorter input
                // falls to the loop, which then runs zero times.
                if (pcmLength == 0 && count < 200) {
                    byte[] zeroByte = new byte[count];
                    Arrays.fill(zeroByte, (byte) 0);
                    // Pad the short input with leading zeros up to one full frame.
                    System.arraycopy(zeroByte, 0, byteCache, 0, zeroByte.length);
                    System.arraycopy(pcm, 0, byteCache, zeroByte.length, pcm.length);
                    pcm = new byte[defaultFrameSize];
                    System.arraycopy(engine.processVoiceMorphBgm(byteCache), 0, pcm, 0, defaultFrameSize);
                } else {
                    // Bytes past the last whole frame are left unprocessed.
                    for (int i = 0; i < pcmLength; i++) {
                        // Copy out one frame of data
                        System.arraycopy(pcm, i * defaultFrameSize, byteCache, 0, defaultFrameSize);
                        byte[] returnCache = engine.processVoiceMorphBgm(byteCache);
                        // Write the processed frame back
                        System.arraycopy(returnCache, 0, pcm, i * defaultFrameSize, defaultFrameSize);
                    }
                }
                if (needsConvert) {
                    pcm = convertOutput(pcm);
                }
            }
        }
        return pcm;
    }

    /**
     * Change the timbre.
     *
     * @param soundType Voice type
     * @return int
     */
    @KeepOriginal
    public int changeVoiceType(VoiceTypeCommon soundType) {
        int resultFlag = 0;
        SmartLog.d("HAEChangeVoiceStreamCommon", "setPitch soundType is " + soundType);
        // A null type stops processing and returns 2008. The last parameter is kept, but it is not
        // used while running is false.
        if (soundType == null) {
            this.running = false;
            this.optionChanged = false;
            resultFlag = 2008;
        } else {
            this.voiceMorphingParam = new AudioVoiceMorphingParam(soundType);
            this.running = true;
            this.optionChanged = true;
            AudioAbilityInfoUtils.setVoiceFxEventValues(soundType, abilityInfo);
        }
        return resultFlag;
    }

    @KeepOriginal
    @Override
    public void release() {
        synchronized (lock) {
            super.release();
            engine.releaseVoiceMorphBgm();
        }
    }

    @KeepOriginal
    public int setAudioFormat(int inChannel, int bitWidth, int inSampleRate) {
        synchronized (lock) {
            return super.configure(inChannel, bitWidth, inSampleRate, 48000);
        }
    }
}
