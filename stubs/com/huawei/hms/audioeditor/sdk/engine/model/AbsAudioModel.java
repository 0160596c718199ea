// Stand-in for the audio-editor SDK's model description base com.huawei.hms.audioeditor.sdk.engine.model.AbsAudioModel (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.engine.model;

public abstract class AbsAudioModel {
    private final String type;

    public AbsAudioModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public abstract String getModelPath(com.huawei.hms.audioeditor.sdk.download.AILocalModelManager manager, HAEDownloadModel model);

    public abstract String getModelName();

    public abstract int getModelApiLevel();

    public boolean isRemoteModel() {
        return false;
    }
}
