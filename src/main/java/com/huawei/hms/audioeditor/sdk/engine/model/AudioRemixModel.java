/*
 * Describes the downloadable 3D remix model. It passes a fixed type name to AbsAudioModel, reports
 * a fixed model name and API level 1, and declares itself remote. Its file path points inside the
 * most recent downloaded model directory.
 */
package com.huawei.hms.audioeditor.sdk.engine.model;

import com.huawei.hms.audioeditor.sdk.download.AILocalModelManager;
import com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException;
import com.huawei.hms.audioeditor.sdk.strings.StringBuilderFactory;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.io.File;
import java.io.IOException;

/**
 * 3D混音模型
 */
@KeepOriginal
public class AudioRemixModel extends AbsAudioModel {
    private static final String AUDIO_REMIX_MODEL_NAME = "remix_3d_onnx";

    private static final int API_LEVEL = 1;

    public AudioRemixModel() {
        super("AudioRemix");
    }

    @Override
    public String getModelPath(AILocalModelManager manager, HAEDownloadModel model) {
        String modelFilePath = "";
        try {
            // Joins the canonical path of the manager's directory with "remix_3d_onnx.ms". If
            // either call throws, the empty initial value is returned, so callers must treat an
            // empty path as failure.
            modelFilePath = manager.getSyncRecentModelFile(model).getCanonicalPath()
                + File.separator + AUDIO_REMIX_MODEL_NAME + ".ms";
        } catch (AIException | IOException e) {
            androidx.navigation.b_2.w(e, StringBuilderFactory.newStringBuilder("getModelPath error: "), "AudioModel");
        }
        return modelFilePath;
    }

    @Override
    public String getModelName() {
        return AUDIO_REMIX_MODEL_NAME;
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
