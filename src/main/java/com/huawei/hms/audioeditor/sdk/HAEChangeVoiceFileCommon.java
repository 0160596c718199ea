/*
 * Applies a voice-morphing effect to an audio file. changeVoiceType stores the chosen voice as a
 * morphing parameter. applyAudioFile checks that a parameter exists and hands the file to the base
 * class's processFile, and changeSound runs each buffer through the engine wrapper.
 * changeVoiceType must be called before applyAudioFile, and it is ignored while a task is working.
 * The engine is built lazily from the stored parameter on the first buffer and kept until
 * release() frees it.
 */
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.bean.AudioVoiceMorphingParam;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioStreamEngineWrapper;
import com.huawei.hms.audioeditor.sdk.engine.audio.BaseFileApiProcess;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.AudioAbilityInfoUtils;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * Voice changer
 */
public class HAEChangeVoiceFileCommon extends BaseFileApiProcess {

    // voice type
    private AudioVoiceMorphingParam voiceMorphingParam;

    private final HAEAudioStreamEngine audioStreamEngine;

    /**
     * Wraps the same engine instance held above, so initVoiceMorphBgm on audioStreamEngine
     * prepares the state that the wrapper's apply call uses.
     */
    private final AudioStreamEngineWrapper engineWrapper;

    public HAEChangeVoiceFileCommon() {
        apiType = 12;
        functionModule = "VoiceChange";
        haEventInfo = new EventAudioAbilityInfo();
        audioStreamEngine = new HAEAudioStreamEngine();
        engineWrapper = new AudioStreamEngineWrapper(audioStreamEngine);
    }

    /**
     * Perform the voice changing task, just set the target and source paths.
     *
     * @param altPath   Source file path
     * @param outputPath Output directory
     * @param outputName Output file name
     */
    @KeepOriginal
    public void applyAudioFile(@NonNull String altPath, String outputPath, String outputName, ChangeSoundCallback callback) {
        // Without a voice type there is nothing to apply, so the callback gets 2008 and no
        // processing starts.
        if (voiceMorphingParam == null) {
            if (callback != null) {
                callback.onFail(2008);
            }
            return;
        }
        Context context = HAEApplication.getInstance().getAppContext();
        processFile(context, altPath, outputPath, outputName, callback);
    }

    @Override
    public byte[] changeSound(byte[] bytes, int size) {
        if (voiceMorphingParam != null) {
            // The engine is initialized once, from whatever parameter is set at the first buffer,
            // and later buffers reuse it until release(). With no parameter set, buffers are
            // returned unchanged.
            if (!audioStreamEngine.isVoiceMorphBgmInitialized()) {
                audioStreamEngine.initVoiceMorphBgm(voiceMorphingParam);
            }
            bytes = engineWrapper.voiceMorphBgmApply(bytes, true);
        }
        return bytes;
    }

    /**
     * Set the voice to be changed.
     *
     * @param soundType Voice type
     */
    @KeepOriginal
    public void changeVoiceType(VoiceTypeCommon soundType) {
        // Changing the voice mid-task is refused silently, so the engine built for the running
        // task keeps a single parameter.
        if (checkIsWorking()) {
            return;
        }
        if (soundType == null) {
            voiceMorphingParam = null;
            SmartLog.e("HAEChangeVoiceFile", "input mVoiceType is null");
        } else {
            voiceMorphingParam = new AudioVoiceMorphingParam(soundType);
            AudioAbilityInfoUtils.setVoiceFxEventValues(soundType, haEventInfo);
        }
    }

    @Override
    public void release() {
        SmartLog.d("HAEChangeVoiceFile", "release()");
        super.release();
        audioStreamEngine.releaseVoiceMorphBgm();
    }

    /**
     * Cancel the operation.
     */
    @KeepOriginal
    @Override
    public void cancel() {
        super.cancel();
    }
}
