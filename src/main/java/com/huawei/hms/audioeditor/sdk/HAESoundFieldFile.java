/*
 * Applies a sound-field (surround) effect to an audio file through SoundGroundEq, tagged with
 * apiType 4 and the "SoundField" module. setTypeOfFile must be called before applyAudioFile: it
 * stores parameters with the surround module switched on, and applyAudioFile refuses to run
 * without them.
 */
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.engine.audio.SoundGroundEq;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.AudioAbilityInfoUtils;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

public class HAESoundFieldFile extends SoundGroundEq {
    public HAESoundFieldFile() {
        this.apiType = 4;
        this.functionModule = "SoundField";
        this.haEventInfo = new EventAudioAbilityInfo();
    }

    @KeepOriginal
    public void setTypeOfFile(int typeOfFile) {
        // Calls made while processing is under way are ignored, as are types outside 0 to 3, both
        // without any error; the parameters set earlier stay in place.
        if (checkIsWorking()) {
            return;
        }
        if (typeOfFile != 0 && 1 != typeOfFile && 2 != typeOfFile && 3 != typeOfFile) {
            return;
        }
        RequestParas requestParas = new RequestParas();
        requestParas.setSurroundModule(1);
        requestParas.setSurroundType(typeOfFile);
        super.setEffectParas(requestParas);
    }

    @KeepOriginal
    public void applyAudioFile(String inFilePath, String outFileDir, String outFileName, ChangeSoundCallback callback) {
        // Without stored parameters, or with the surround module off, the object is released and
        // the callback gets 2008, and no processing starts.
        if (mEffectParas == null || mEffectParas.getSurroundModule() == 0) {
            release();
            if (callback != null) {
                callback.onFail(2008);
            }
            return;
        }
        // Records the chosen surround type in the analytics info before processing is handed to
        // SoundGroundEq with the application context.
        AudioAbilityInfoUtils.setSoundFieldEventValues(mEffectParas.getSurroundType(), haEventInfo);
        super.process(HAEApplication.getInstance().getAppContext(), inFilePath, outFileDir, outFileName, callback);
    }
}
