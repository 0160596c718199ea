// Stand-in for the audio-editor SDK's cloud request event com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentTypeEvent (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;

public class SeparationInstrumentTypeEvent extends BaseEvent {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SeparationInstrumentTypeEvent() {
        super("/v1/audioeditor/separation/instrument/type");
    }
}
