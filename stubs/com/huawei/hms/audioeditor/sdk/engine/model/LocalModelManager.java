// Stand-in for the audio-editor SDK's model manager com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager (the SDK
// can't be had). Its models are downloaded from the SDK's cloud, which can't be reached here: checks and downloads answer
// through the callbacks' error path (2009).
package com.huawei.hms.audioeditor.sdk.engine.model;

public class LocalModelManager {
    private final AbsAudioModel model;
    private final com.huawei.hms.audioeditor.sdk.download.AILocalModelManager store =
            new com.huawei.hms.audioeditor.sdk.download.AILocalModelManager();

    public LocalModelManager(AbsAudioModel model) {
        this.model = model;
    }

    public void checkUpdate(com.huawei.hms.audioeditor.sdk.UpdateCallback callback) {
        if (callback != null) {
            callback.onError("2009", "model cloud is not reachable");
        }
    }

    public void initEngine(com.huawei.hms.audioeditor.sdk.DownloadCallback callback) {
        if (isModelDownload()) {
            if (callback != null) {
                callback.onDownloadSuccess();
            }
            return;
        }
        if (callback != null) {
            callback.onDownloadStart();
            callback.onError("2009", "model cloud is not reachable");
        }
    }

    public boolean isModelDownload() {
        return !getModelFilePath().isEmpty();
    }

    public String getModelFilePath() {
        return model == null ? "" : model.getModelPath(store, new HAEDownloadModel(model.getModelName()));
    }
}
