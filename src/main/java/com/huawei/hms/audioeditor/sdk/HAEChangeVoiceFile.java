package com.huawei.hms.audioeditor.sdk;

import androidx.annotation.NonNull;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioStreamEngineWrapper;
import com.huawei.hms.audioeditor.sdk.engine.audio.BaseFileApiProcess;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.AudioAbilityInfoUtils;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * This is audio file api .
 *
 */
public class HAEChangeVoiceFile extends BaseFileApiProcess {
    /**
     * Owned by this file processor; release frees only its voice morph.
     */
    private final HAEAudioStreamEngine audioStreamEngine;

    private final AudioStreamEngineWrapper engineWrapper;

    private ChangeVoiceOption voiceOption;

    /**
     * constructor of file api.
     */
    public HAEChangeVoiceFile() {
        // Identifies this API to the shared base-class flow and analytics.
        apiType = 1;
        functionModule = "VoiceFX";
        haEventInfo = new EventAudioAbilityInfo();
        audioStreamEngine = new HAEAudioStreamEngine();
        engineWrapper = new AudioStreamEngineWrapper(audioStreamEngine);
    }

    /**
     * process file
     *
     * @param fileInputPath input path
     * @param fileOutputPath output path
     * @param fileConfiguration configuration file
     * @param callback callback
     */
    @KeepOriginal
    public void applyAudioFile(@NonNull String fileInputPath, String fileOutputPath, String fileConfiguration,
                               ChangeSoundCallback callback) {
        // Invalid or unset options fail with 2008 before any analytics or processing.
        if (!ChangeVoiceOption.isAvailableOption(voiceOption)) {
            if (callback != null) {
                callback.onFail(2008);
            }
            return;
        }
        AudioAbilityInfoUtils.setVoiceFxEventValues(voiceOption, haEventInfo);
        processFile(HAEApplication.getInstance().getAppContext(), fileInputPath, fileOutputPath, fileConfiguration, callback);
    }

    /**
     * chang sound method.
     *
     * @param inputBuffer input buffer
     * @param validLen This indicates the valid length of Bytes.
     * @return processed buffer
     */
    @Override
    public byte[] changeSound(byte[] inputBuffer, int validLen) {
        if (voiceOption != null) {
            // The morph is built lazily on the first buffer, using the option current at that
            // time.
            if (!audioStreamEngine.isVoiceMorphInitialized()) {
                audioStreamEngine.initVoiceMorph(voiceOption);
            }
            inputBuffer = engineWrapper.voiceMorphApply(inputBuffer);
        }
        // With no option set, the buffer is returned unchanged.
        return inputBuffer;
    }

    /**
     * set change voice option.
     *
     * @param voiceOption voice change option
     */
    @KeepOriginal
    public void changeVoiceOption(ChangeVoiceOption voiceOption) {
        // Ignored while a file is being processed, so the option cannot change partway through a
        // file.
        if (checkIsWorking()) {
            return;
        }
        SmartLog.d("HAEChangeVoiceFile", "setPitch soundType is " + voiceOption);
        this.voiceOption = voiceOption;
    }

    /**
     * release resources.
     */
    @Override
    public void release() {
        SmartLog.d("HAEChangeVoiceFile", "release()");
        super.release();
        // The base release runs first, then the morph engine is freed.
        audioStreamEngine.releaseVoiceMorph();
    }

    /**
     * cancel this process.
     */
    @Override
    @KeepOriginal
    public void cancel() {
        super.cancel();
    }
}
