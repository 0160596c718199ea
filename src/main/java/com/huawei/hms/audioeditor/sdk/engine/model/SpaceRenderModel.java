/*
 * Describes the downloadable spatial-rendering data file. It reports a fixed name and API level 1,
 * answers isRemoteModel from a field, and resolves the file as "imedia_vr_hrtf.bin" inside the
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
 * 空间渲染模型
 */
@KeepOriginal
public class SpaceRenderModel extends AbsAudioModel {
    private static final String SPACE_RENDER_MODEL_NAME = "imedia_vr_hrtf";

    private static final int API_LEVEL = 1;

    /**
     * Starts as true; isRemoteModel returns its current value rather than a literal.
     */
    private boolean mIsRemoteModel = true;

    public SpaceRenderModel() {
        super("SpaceRender");
    }

    @Override
    public String getModelPath(AILocalModelManager manager, HAEDownloadModel model) {
        String modelFilePath = "";
        try {
            // Unlike the separation and remix paths, this one ends in ".bin". If the manager
            // lookup or canonicalization throws AIException or IOException, the empty string is
            // returned.
            modelFilePath = manager.getSyncRecentModelFile(model).getCanonicalPath()
                + File.separator + SPACE_RENDER_MODEL_NAME + ".bin";
        } catch (AIException | IOException e) {
            androidx.navigation.b_2.w(e, StringBuilderFactory.newStringBuilder("getModelPath error: "), "AudioModel");
        }
        return modelFilePath;
    }

    @Override
    public String getModelName() {
        return SPACE_RENDER_MODEL_NAME;
    }

    @Override
    public int getModelApiLevel() {
        return API_LEVEL;
    }

    @Override
    public boolean isRemoteModel() {
        return mIsRemoteModel;
    }


}
