/*
 * Runs the equalizer over an audio file. setEqValueOfFile builds the parameters, applying ten band
 * gains to both channels. applyAudioFile checks them, records the gains for analytics and hands
 * the file to the base class's process.
 */
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.engine.audio.SoundGroundEq;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.AudioAbilityInfoUtils;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * File equalizer.
 */
public class HAEEqualizerFile extends SoundGroundEq {
    public HAEEqualizerFile() {
        apiType = 5;
        functionModule = "Equalizer";
        haEventInfo = new EventAudioAbilityInfo();
    }

    /**
     * Perform the voice equalizing task, just set the target and source paths.
     *
     * @param altPath    Source file path
     * @param outputPath Output directory
     * @param outputName Output file name
     */
    @KeepOriginal
    public void applyAudioFile(String altPath, String outputPath, String outputName,
        ChangeSoundCallback callback) {
        // Parameters count as missing when none were set, when the EQ module is 0, or when the
        // left gain array is not ten long. In that case the instance is released and the callback
        // gets 2008.
        if (mEffectParas == null || mEffectParas.getEqModule() == 0 || mEffectParas.getsEQLGain().length != 10
                        || mEffectParas.getsEQLGain().length !=10) {
            release();
            if (callback != null) {
                callback.onFail(2008);
            }
        } else {
            AudioAbilityInfoUtils.setEqEventValues(mEffectParas.getsEQLGain(), haEventInfo);
            Context context = HAEApplication.getInstance().getAppContext();
            super.process(context, altPath, outputPath, outputName, callback);
        }
    }

    /**
     * Set equalizer.
     *
     * @param LR EQ L/R array.
     */
    @KeepOriginal
    public void setEqValueOfFile(int[] LR) {
        // Calls made while a task is working, or with an array that is null or not ten long, are
        // ignored and keep the previous parameters.
        if (checkIsWorking()) {
            return;
        }
        if (LR == null || LR.length != 10) {
            return;
        }
        RequestParas mEffectParas = new RequestParas();
        mEffectParas.setEqModule(1);
        // Each channel gets its own clone, so later edits to the caller's array do not change the
        // stored gains.
        mEffectParas.setsEQLGain(LR.clone());
        mEffectParas.setsEQRGain(LR.clone());

        super.setEffectParas(mEffectParas);
    }
}
