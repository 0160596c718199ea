/*
 * A plain data holder with ten fields, all nullable object types, and accessors for each. It is
 * built either all at once through the ten-argument constructor or empty and then filled through
 * setters. DaoSession registers this class with MaterialsCutContentBeanDao, so it is the entity
 * for that DAO. None of its methods check or convert values.
 */
package com.huawei.hms.audioeditor.sdk.store.database.bean.materials;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class MaterialsCutContentBean {

    String contentId;
    String contentName;
    /**
     * type and duration are boxed Long rather than long, so they can hold null; a caller that
     * unboxes getType() or getDuration() into a long while the field is null gets a
     * NullPointerException.
     */
    Long type;
    Long duration;
    String previewUrl;
    String downloadUrl;
    String localZipPath;
    String localUnzipPath;
    String sdkVersion;
    String checkSum;

    /**
     * Each argument is stored as given, in parameter order, with no null or range checks, so the
     * order of the ten arguments must match the field each one is meant for.
     */
    public MaterialsCutContentBean(String contentId, String contentName,
            Long type, Long duration, String previewUrl, String downloadUrl,
            String localZipPath, String localUnzipPath, String sdkVersion,
            String checkSum) {
        this.contentId = contentId;
        this.contentName = contentName;
        this.type = type;
        this.duration = duration;
        this.previewUrl = previewUrl;
        this.downloadUrl = downloadUrl;
        this.localZipPath = localZipPath;
        this.localUnzipPath = localUnzipPath;
        this.sdkVersion = sdkVersion;
        this.checkSum = checkSum;
    }

    /**
     * Leaves every field null, so every getter returns null until the matching setter has run.
     */
    public MaterialsCutContentBean() {
    }

    public String getCheckSum() {
        return this.checkSum;
    }

    public String getContentId() {
        return this.contentId;
    }

    public String getContentName() {
        return this.contentName;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public Long getDuration() {
        return this.duration;
    }

    public String getLocalUnzipPath() {
        return this.localUnzipPath;
    }

    public String getLocalZipPath() {
        return this.localZipPath;
    }

    public String getPreviewUrl() {
        return this.previewUrl;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public Long getType() {
        return this.type;
    }

    /**
     * Like every setter here, it overwrites the field without validation, and null is accepted.
     */
    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setLocalUnzipPath(String localUnzipPath) {
        this.localUnzipPath = localUnzipPath;
    }

    public void setLocalZipPath(String localZipPath) {
        this.localZipPath = localZipPath;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setType(Long type) {
        this.type = type;
    }

}
