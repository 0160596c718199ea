/*
 * Applies a voice-changing option to streamed PCM. changeVoiceOption validates and stores the
 * option and flags it as changed, and setAudioFormat configures the base class. applyPcmData
 * passes input under a lock to the base class's processPcm, and processFrame, overriding the base
 * class, does the morphing. processFrame releases and rebuilds the engine whenever the option
 * changed, then feeds it fixed-size frames. Until a valid option is set, running stays false and
 * frames come back untouched.
 */
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.hianalytics.info.AudioAbilityInfoUtils;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.Arrays;

/**
 * Audio stream voice changing.
 */
public class HAEChangeVoiceStream extends BaseEffectStreamAbs {
    private final Object lock = new Object();

    private final HAEAudioStreamEngine engine;

    private ChangeVoiceOption voiceOption;

    private boolean optionChanged;

    public HAEChangeVoiceStream() {
        sessionId = "VoiceFX";
        abilityInfo = new EventAudioAbilityInfo();
        frameDurationMs = 40;
        defaultFrameSize = 2560;
        engine = new HAEAudioStreamEngine();
    }

    private void releaseVoiceMorphEngine() {
        if (engine.isVoiceMorphInitialized()) {
            engine.releaseVoiceMorph();
        }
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
            // A new option takes effect by releasing the engine here, so the init below rebuilds
            // it with the current voiceOption.
            if (this.optionChanged) {
                releaseVoiceMorphEngine();
                this.optionChanged = false;
            }
            if (!engine.isVoiceMorphInitialized()) {
                // If init throws, the failure is only logged and the engine stays uninitialized.
                // The block below is then skipped, the frame is returned unprocessed, and init is
                // retried on the next call.
                try {
                    engine.initVoiceMorph(voiceOption);
                } catch (Exception e) {
                    SmartLog.w("HAEChangeVoiceStream", "HAEChangeVoiceStream create VoiceMorph error : " + e.getMessage());
                }
            }
            if (engine.isVoiceMorphInitialized()) {
                int pcmLength = pcm.length / defaultFrameSize;
                byte[] byteCache = new byte[defaultFrameSize];
                int count = defaultFrameSize - pcm.length;
                // An input just under one frame is padded rather than skipped. With 2560-byte
                // frames, 2400 bytes give pcmLength 0 and count 160, so 160 zeros are prepended
                // and the result is a full 2560-byte frame, longer than the input. If the input is
                // 200 or more bytes short, the loop below runs zero times and the data passes
                // through.
                if (pcmLength == 0 && count < 200) {
                    byte[] zeroByte = new byte[count];
                    Arrays.fill(zeroByte, (byte) 0);
                    // Pad the short input with leading zeros up to one full frame.
                    System.arraycopy(zeroByte, 0, byteCache, 0, zeroByte.length);
                    System.arraycopy(pcm, 0, byteCache, zeroByte.length, pcm.length);
                    pcm = new byte[defaultFrameSize];
                    System.arraycopy(engine.processVoiceMorph(byteCache), 0, pcm, 0, defaultFrameSize);
                } else {
                    // Only whole frames are morphed in place: for 6000 bytes, two frames (5120
                    // bytes) are processed and the last 880 bytes are returned as they came.
                    for (int i = 0; i < pcmLength; i++) {
                        System.arraycopy(pcm, i * defaultFrameSize, byteCache, 0, defaultFrameSize);
                        byte[] returnCache = engine.processVoiceMorph(byteCache);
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
     * @param option Voice type
     * @return int
     */
    @KeepOriginal
    public int changeVoiceOption(ChangeVoiceOption option) {
        int resultFlag = 0;
        SmartLog.d("HAEChangeVoiceStream", "setPitch soundType is " + option);

        // An invalid option stops processing instead of keeping the previous option, and 2008 is
        // returned.
        if (!ChangeVoiceOption.isAvailableOption(option)) {
            this.running = false;
            this.optionChanged = false;
            resultFlag = 2008;
        } else {
            this.voiceOption = option;
            this.running = true;
            this.optionChanged = true;
            AudioAbilityInfoUtils.setVoiceFxEventValues(option, abilityInfo);
            SmartLog.d("HAEChangeVoiceStream", "soundType is " + option);
        }
        return resultFlag;
    }

    @KeepOriginal
    @Override
    public void release() {
        synchronized (lock) {
            super.release();
            if (engine.isVoiceMorphInitialized()) {
                engine.releaseVoiceMorph();
            }
        }
    }

    @KeepOriginal
    public int setAudioFormat(int inChannel, int bitWidth, int inSampleRate) {
        synchronized (lock) {
            return super.configure(inChannel, bitWidth, inSampleRate, 16000);
        }
    }
}
