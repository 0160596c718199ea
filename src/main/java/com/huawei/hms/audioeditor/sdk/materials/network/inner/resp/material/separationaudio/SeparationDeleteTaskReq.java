/*
 * Builds and starts the asynchronous delete request for a separation task. The caller's listener
 * is passed to BaseRequest. columnContentReqAsync sends the SeparationDeleteTaskEvent only after
 * the network-permission check passes. getConverter pairs each event with a new
 * SeparationDeleteTaskConverter, which writes the body and parses the reply into
 * SeparationQueryTaskResp for that listener.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.base.BaseRequest;
import com.huawei.hms.audioeditor.sdk.bean.SeparationQueryTaskResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationDeleteTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class SeparationDeleteTaskReq
    extends BaseRequest<SeparationDeleteTaskEvent, SeparationQueryTaskResp> {

    public static final String TAG = "SeparationDeleteTaskReq";

    @Override
    public String getLogTag() {
        return TAG;
    }

    public SeparationDeleteTaskReq(HttpCallBackListener<SeparationDeleteTaskEvent, SeparationQueryTaskResp> cb) {
        super(cb);
    }

    /**
     * Returns 9 without sending anything when checkNetWorkPermission is false. Otherwise it
     * returns 0 after send; the delete result comes later through the listener.
     */
    public int columnContentReqAsync(SeparationDeleteTaskEvent req) {
        SmartLog.d(TAG, "columnContentReqAsync");

        if (!checkNetWorkPermission()) {
            return 9;
        }

        send(req);
        return 0;
    }

    @Override
    public IMessageConverter<SeparationDeleteTaskEvent, SeparationQueryTaskResp, HttpRequest, String> getConverter(SeparationDeleteTaskEvent event) {
        return new SeparationDeleteTaskConverter();
    }
}
