// Stand-in for the audio-editor SDK's downloadable model descriptor com.huawei.hms.audioeditor.sdk.engine.model.HAEDownloadModel (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.engine.model;

public class HAEDownloadModel {
    private final String modelName;

    public HAEDownloadModel(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
