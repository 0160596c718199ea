// Stand-in for the audio-editor SDK's download listener interface com.huawei.hms.audioeditor.common.network.download.DownLoadEventListener (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.download;

public interface DownLoadEventListener {
    void onCompleted(DownloadInfo info);

    void onDownloadExists(java.io.File file);

    void onError(Exception e);

    void onInterrupted(int errorCode);

    void onProgressUpdate(int progress);
}
