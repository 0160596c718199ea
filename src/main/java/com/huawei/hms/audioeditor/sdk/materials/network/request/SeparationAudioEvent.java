/*
 * Event carrying the metadata of a local audio file for the upload-info gateway path passed to
 * BaseEvent. It holds the file path, a SHA-256 string, the resource size, the duration and the
 * file type. The shown code does not compute or check these values; callers fill them through the
 * setters or the public fields.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class SeparationAudioEvent extends BaseEvent {

    public String filePath;
    public String sha256;
    /**
     * Long, so the default is 0 when it is never set.
     */
    public long resourceSize;
    /**
     * Also defaults to 0; its unit is not fixed by this class.
     */
    public long duration;
    public String fileType;

    public SeparationAudioEvent() {
        super("/v1/audioeditor/gateway/file/upload/info");
    }

    public long getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public long getResourceSize() {
        return resourceSize;
    }

    public String getSha256() {
        return sha256;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setResourceSize(long resourceSize) {
        this.resourceSize = resourceSize;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

}
