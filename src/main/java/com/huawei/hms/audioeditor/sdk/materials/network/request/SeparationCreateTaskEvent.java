/*
 * Event that starts an accompaniment-divide task for an uploaded file. It passes that gateway path
 * to BaseEvent and carries only the file id.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class SeparationCreateTaskEvent extends BaseEvent {

    /**
     * Null until set.
     */
    public String fileId;

    public SeparationCreateTaskEvent() {
        super("/v1/audioeditor/gateway/ai/accompany/divide");
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

}
