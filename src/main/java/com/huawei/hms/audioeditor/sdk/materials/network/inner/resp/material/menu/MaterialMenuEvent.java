/*
 * Carries an id and a targetId for the material-menu request, and the constructor fixes the
 * request path; MaterialMenuConverter builds an empty body, so these fields are not sent in it.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.menu;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;

/**
 * 音频素材的分类事件实例
 */
public class MaterialMenuEvent extends BaseEvent {

    private String id;
    private String targetId;

    public MaterialMenuEvent() {
        // Path handed to BaseEvent, so every instance targets the same endpoint.
        super("/v1/audioeditor/download/material/menu");
    }

    @Override
    public String toString() {
        return "DownLoadUrlEvent{" +
                "id='" + id + '\'' +
                ", targetId='" + targetId + '\'' +
                '}';
    }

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
