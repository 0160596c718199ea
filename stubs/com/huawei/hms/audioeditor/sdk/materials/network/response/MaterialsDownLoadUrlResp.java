// Stand-in for the audio-editor SDK's material download address answer com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsDownLoadUrlResp (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.response;

public class MaterialsDownLoadUrlResp {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
