/*
 * Request event for one material's download details. The constructor fixes the endpoint path
 * passed to BaseEvent. id is the material id that DownLoadUrlConverter sends as materialId.
 * targetId is carried and printed by toString, but DownLoadUrlConverter does not read it.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.downloadurl;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;

public class DownLoadUrlEvent extends BaseEvent {
    public DownLoadUrlEvent() {
        super("/v1/audioeditor/download/material/detail");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DownLoadUrlEvent{");
        sb.append("id='").append(id).append('\'');
        sb.append(", targetId='").append(targetId).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Empty or null means the converter sends no materialId.
     */
    private String id;
    private String targetId;

    public String getId() {
        return id;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
