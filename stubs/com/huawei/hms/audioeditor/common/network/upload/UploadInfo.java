// Stand-in for the audio-editor SDK's upload result bean com.huawei.hms.audioeditor.common.network.upload.UploadInfo (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.upload;

public class UploadInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
