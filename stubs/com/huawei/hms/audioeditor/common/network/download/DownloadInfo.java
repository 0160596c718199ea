// Stand-in for the audio-editor SDK's download result bean com.huawei.hms.audioeditor.common.network.download.DownloadInfo (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.download;

public class DownloadInfo {
    private final String path;

    public DownloadInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean delete() {
        return path != null && new java.io.File(path).delete();
    }
}
