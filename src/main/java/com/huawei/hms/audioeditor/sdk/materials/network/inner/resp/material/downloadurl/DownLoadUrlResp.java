/*
 * Gson model for a material's download details reply. The JSON key accessUrl maps into downloadUrl
 * through @SerializedName. The remaining fields carry no annotation. When parsing yields nothing,
 * DownLoadUrlConverter returns a bare instance, so every string here is null and materialSize is
 * 0.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.downloadurl;

import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp;

import com.google.gson.annotations.SerializedName;

public class DownLoadUrlResp extends BaseCloudResp {

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DownLoadUrlResp{");
        // Only downloadUrl and key are printed; ids, names, size and type fields are left out of
        // log output.
        sb.append("downloadUrl='").append(downloadUrl).append('\'');
        sb.append(", key='").append(key).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Download URL
     */
    @SerializedName("accessUrl")
    private String downloadUrl;

    private String fileId;

    private String key;

    /**
     * Kept as text, so any numeric parsing of the duration is left to the caller.
     */
    private String materialDuration;

    private String materialId;

    private String materialName;

    /**
     * An int with no initializer, so a reply without a size reads as 0, the same as a genuinely
     * zero size.
     */
    private int materialSize;

    private String materialType;

    private String typeId;

    private String typeName;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getKey() {
        return key;
    }

    public String getMaterialDuration() {
        return materialDuration;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public int getMaterialSize() {
        return materialSize;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMaterialDuration(String materialDuration) {
        this.materialDuration = materialDuration;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialSize(int materialSize) {
        this.materialSize = materialSize;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
