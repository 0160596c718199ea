// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadCallBack (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network;

import java.io.File;

public interface MaterialsDownloadCallBack {
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFailed(int errorCode);
}
