package com.huawei.hms.audioeditor.sdk;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.engine.audio.VoiceMorphBgm;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.engine.model.VoiceMorphBgmModel;
import com.huawei.hms.audioeditor.sdk.helper.ActivityIntents;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * Default model management of the audio capability SDK
 *
 */
public class HAEAudioModelManager {
    /**
     * True only when the morph model path is non-empty and that file is bundled in the app assets;
     * a bundled model makes update and download unnecessary.
     */
    public static boolean isVoiceModelInAsset() {
        String modelName = new VoiceMorphBgm().getModelPath();
        return !TextUtils.isEmpty(modelName) && ActivityIntents.existsInAssets(modelName);
    }

    /**
     * Check the voice change model update of the SDK.
     *
     * @param callback This is response callback.
     */
    @KeepOriginal
    public static void checkVoiceChangeModel(UpdateCallback callback) {
        VoiceMorphBgmModel model = new VoiceMorphBgmModel();
        LocalModelManager engine = new LocalModelManager(model);
        // The null check comes after the model and manager are built, so those objects are created
        // even when the call is rejected.
        if (callback == null) {
            SmartLog.e("HAEAudioModelManager", "input callback is null");
            return;
        }
        if (isVoiceModelInAsset()) {
            SmartLog.i("HAEAudioModelManager", "voice change model exit in asset，not need to update");
            // Reports "no update" without contacting the update service when the model ships in
            // assets.
            callback.onFinish(false);
            return;
        }
        engine.checkUpdate(callback);
    }

    /**
     * Trigger the voice change model download of the SDK.
     *
     * @param callback This is response callback.
     */
    @KeepOriginal
    public static void downloadVoiceChangeModel(DownloadCallback callback) {
        VoiceMorphBgmModel model = new VoiceMorphBgmModel();
        LocalModelManager engine = new LocalModelManager(model);
        // Unlike checkVoiceChangeModel, callback is not null-checked here, so a null callback
        // fails once a call reaches it.
        if (isVoiceModelInAsset()) {
            SmartLog.i("HAEAudioModelManager", "voice change model exit in asset");
            // A bundled model counts as an immediate successful download.
            callback.onDownloadSuccess();
            return;
        }
        engine.initEngine(callback);
    }
}
