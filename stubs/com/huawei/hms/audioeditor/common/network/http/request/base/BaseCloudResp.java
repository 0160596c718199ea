// Stand-in for the audio-editor SDK's cloud response base com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.http.request.base;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpResponse;

public class BaseCloudResp extends HttpResponse {
    private String retCode;
    private String retMsg;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
