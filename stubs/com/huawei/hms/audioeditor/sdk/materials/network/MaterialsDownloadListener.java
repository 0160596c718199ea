// Stand-in for the audio-editor SDK's download listener interface com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadListener (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network;

import java.io.File;

public interface MaterialsDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file) throws java.io.IOException;

    void onDownloadFailed(Exception e);
}
