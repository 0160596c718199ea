// Stand-in for the audio-editor SDK's download request event com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownloadResourceEvent (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;

public class MaterialsDownloadResourceEvent extends BaseEvent {
    private String contentId;
    private android.content.Context context;
    private String url;
    private String downloadDir;
    private String fileId;
    private String instrument;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public android.content.Context getContext() {
        return context;
    }

    public void setContext(android.content.Context context) {
        this.context = context;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public MaterialsDownloadResourceEvent() {
        super("");
    }
}
