// Stand-in for the audio-editor SDK's cloud request event com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailEvent (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.contentdetail;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;

public class ContentDetailEvent extends BaseEvent {
    private java.util.List<String> idList;

    public java.util.List<String> getIdList() {
        return idList;
    }

    public void setIdList(java.util.List<String> idList) {
        this.idList = idList;
    }

    public ContentDetailEvent() {
        super("/v1/audioeditor/material/content/detail");
    }
}
