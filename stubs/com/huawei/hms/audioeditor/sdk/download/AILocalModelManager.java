// Stand-in for the audio-editor SDK's local model store com.huawei.hms.audioeditor.sdk.download.AILocalModelManager (the SDK
// can't be had). Models come only from the SDK's cloud, which can't be reached here, so no model is ever on hand.
package com.huawei.hms.audioeditor.sdk.download;

public class AILocalModelManager {
    public java.io.File getSyncRecentModelFile(com.huawei.hms.audioeditor.sdk.engine.model.HAEDownloadModel model)
            throws com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException {
        throw new com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException("model is not downloaded: "
                + (model == null ? null : model.getModelName()));
    }
}
