// Stand-in for the audio-editor SDK's cloud request event com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columnlist.ColumnListEvent (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columnlist;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;

public class ColumnListEvent extends BaseEvent {
    private String materialMenuId;

    public String getMaterialMenuId() {
        return materialMenuId;
    }

    public void setMaterialMenuId(String materialMenuId) {
        this.materialMenuId = materialMenuId;
    }

    public ColumnListEvent() {
        super("/v1/audioeditor/material/column/list");
    }
}
