// Stand-in for the audio-editor SDK's cloud request event com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsCutColumnEvent (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;

public class MaterialsCutColumnEvent extends BaseEvent {
    private String materialMenuId;

    public String getMaterialMenuId() {
        return materialMenuId;
    }

    public void setMaterialMenuId(String materialMenuId) {
        this.materialMenuId = materialMenuId;
    }

    public MaterialsCutColumnEvent() {
        super("/v1/audioeditor/material/column");
    }
}
