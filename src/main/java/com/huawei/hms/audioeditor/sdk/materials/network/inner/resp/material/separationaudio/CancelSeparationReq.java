/*
 * Sends a CancelSeparationEvent through BaseRequest and delivers the SeparationAudioResp to the
 * callback passed to the constructor. columnContentReqAsync is the entry point: it logs, checks
 * network permission, and sends only if the check passes. getConverter binds each event to a new
 * CancelSeparationConverter.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.base.BaseRequest;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CancelSeparationEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class CancelSeparationReq extends BaseRequest<CancelSeparationEvent, SeparationAudioResp> {
    public static final String TAG = "DivideAudioReq";

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * @param callback callback
     */
    public CancelSeparationReq(HttpCallBackListener<CancelSeparationEvent, SeparationAudioResp> callback) {
        super(callback);
    }


    public int columnContentReqAsync(CancelSeparationEvent request) {
        SmartLog.d(TAG, "columnContentReqAsync");
        // Returns 0 once the event is handed to send, and 9 when the permission check fails, in
        // which case nothing is sent.
        if (checkNetWorkPermission()) {
            send(request);
            return 0;
        }
        return 9;
    }


    @Override
    public IMessageConverter<CancelSeparationEvent, SeparationAudioResp, HttpRequest, String> getConverter(
            CancelSeparationEvent event) {
        // Created anew for each event; the converter holds no instance state.
        return new CancelSeparationConverter();
    }
}
