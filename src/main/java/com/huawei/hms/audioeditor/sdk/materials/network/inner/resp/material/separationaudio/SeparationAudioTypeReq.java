/*
 * Sends a SeparationInstrumentTypeEvent through BaseRequest and passes the resulting
 * SeparationTypeResp to the callback supplied at construction. Callers start the request with
 * columnContentReqAsync, which logs, checks network permission and only then sends. getConverter
 * attaches a new SeparationAudioTypeConverter to every event.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.base.BaseRequest;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentTypeEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class SeparationAudioTypeReq extends BaseRequest<SeparationInstrumentTypeEvent, SeparationTypeResp> {
    public static final String TAG = "DivideAudioReq";

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * @param callback callback
     */
    public SeparationAudioTypeReq(HttpCallBackListener<SeparationInstrumentTypeEvent, SeparationTypeResp> callback) {
        super(callback);
    }


    public int columnContentReqAsync(SeparationInstrumentTypeEvent request) {
        SmartLog.d(TAG, "columnContentReqAsync");
        // Returns 0 once send has been called, and 9 without sending when the permission check
        // fails.
        if (checkNetWorkPermission()) {
            send(request);
            return 0;
        }
        return 9;
    }


    @Override
    public IMessageConverter<SeparationInstrumentTypeEvent, SeparationTypeResp, HttpRequest, String> getConverter(
            SeparationInstrumentTypeEvent event) {
        // A new converter is built for each event; it carries no instance state.
        return new SeparationAudioTypeConverter();
    }
}
