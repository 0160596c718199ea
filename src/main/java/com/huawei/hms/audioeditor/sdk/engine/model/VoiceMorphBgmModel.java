/*
 * Describes the downloadable VoiceMorphBgm model. It reports "voice_morph_bgm_bin" as its name and
 * API level 1, and declares itself remote. Its path points at a configuration file in the most
 * recent downloaded model directory.
 */
package com.huawei.hms.audioeditor.sdk.engine.model;

import com.huawei.hms.audioeditor.sdk.download.AILocalModelManager;
import com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException;
import com.huawei.hms.audioeditor.sdk.pcm.TextBuilders;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.io.File;
import java.io.IOException;

/**
 * 变声模型
 */
@KeepOriginal
public class VoiceMorphBgmModel extends AbsAudioModel {
    public static final String VOICE_MORHP_MODEL_NAME = "voice_morph_bgm_bin";

    /**
     * In this class this constant names the file in the path, so the reported model name and the
     * file on disk differ: the path ends in vmp_config.bin, not voice_morph_bgm_bin.
     */
    public static final String VOICE_MORHP_BIN_NAME = "vmp_config";
    public static final int API_LEVEL = 1;

    public VoiceMorphBgmModel() {
        super("VoiceMorphBgm");
    }

    @Override
    public String getModelPath(AILocalModelManager manager, HAEDownloadModel model) {
        String modelFilePath = "";
        try {
            // On AIException or IOException the empty initial value is returned.
            modelFilePath = manager.getSyncRecentModelFile(model).getCanonicalPath()
                + File.separator + VOICE_MORHP_BIN_NAME + ".bin";
        } catch (AIException | IOException e) {
            androidx.navigation.b_2.w(e, TextBuilders.newBuilder("getModelPath error: "), "AudioModel");
        }
        return modelFilePath;
    }

    @Override
    public String getModelName() {
        return VOICE_MORHP_MODEL_NAME;
    }

    @Override
    public int getModelApiLevel() {
        return API_LEVEL;
    }

    @Override
    public boolean isRemoteModel() {
        return true;
    }
}
