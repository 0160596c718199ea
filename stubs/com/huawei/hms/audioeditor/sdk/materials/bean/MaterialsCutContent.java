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
    private String materialMenuId;
    private java.util.List<MaterialsCutContent> children;
    private int status;
    private String materialDuration;
    private String keyword;
    private String minSDKVer;
    private String categoryName;
    private String categoryId;
    private String fileCheckSum;
    private String encryptionKey;
    private String fileId;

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

    public String getMaterialMenuId() {
        return materialMenuId;
    }

    public void setMaterialMenuId(String materialMenuId) {
        this.materialMenuId = materialMenuId;
    }

    public java.util.List<MaterialsCutContent> getChildren() {
        return children;
    }

    public void setChildren(java.util.List<MaterialsCutContent> children) {
        this.children = children;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMaterialDuration() {
        return materialDuration;
    }

    public void setMaterialDuration(String materialDuration) {
        this.materialDuration = materialDuration;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getMinSDKVer() {
        return minSDKVer;
    }

    public void setMinSDKVer(String minSDKVer) {
        this.minSDKVer = minSDKVer;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFileCheckSum() {
        return fileCheckSum;
    }

    public void setFileCheckSum(String fileCheckSum) {
        this.fileCheckSum = fileCheckSum;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
