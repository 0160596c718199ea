// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.DownloadCallback (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadProgress(int progress);

    void onDownloadSuccess();

    void onError(String errorCode, String errorMsg);
}
