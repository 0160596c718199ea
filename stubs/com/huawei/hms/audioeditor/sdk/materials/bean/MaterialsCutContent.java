// Stand-in for the audio-editor SDK's material bean com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.bean;

public class MaterialsCutContent {
    private String contentId;
    private String contentName;
    private String downloadUrl;
    private Long duration;
    private String localPath;
    private String localZipPath;
    private String previewImageUrl;
    private int type;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalZipPath() {
        return localZipPath;
    }

    public void setLocalZipPath(String localZipPath) {
        this.localZipPath = localZipPath;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
