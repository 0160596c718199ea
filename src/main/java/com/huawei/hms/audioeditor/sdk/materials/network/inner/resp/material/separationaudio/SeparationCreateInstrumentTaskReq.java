/*
 * Sends a CreateInstrumentSeparationTaskEvent through BaseRequest and delivers the
 * SeparationCreateTaskResp to the callback given to the constructor. columnContentReqAsync logs,
 * checks network permission and sends only when the check passes. getConverter gives every event a
 * new SeparationCreateInstrumentTaskConverter, which shapes the body and parses the reply.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.base.BaseRequest;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CreateInstrumentSeparationTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class SeparationCreateInstrumentTaskReq extends BaseRequest<CreateInstrumentSeparationTaskEvent, SeparationCreateTaskResp> {
    public static final String TAG = "DivideCreateInstrumentTaskReq";

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * @param callback callback
     */
    public SeparationCreateInstrumentTaskReq(HttpCallBackListener<CreateInstrumentSeparationTaskEvent, SeparationCreateTaskResp> callback) {
        super(callback);
    }


    public int columnContentReqAsync(CreateInstrumentSeparationTaskEvent request) {
        SmartLog.d(TAG, "columnContentReqAsync");
        // Returns 0 after send and 9 when the check fails; in the 9 case this method makes no
        // request, so callers must act on the return value themselves.
        if (checkNetWorkPermission()) {
            send(request);
            return 0;
        }
        return 9;
    }


    @Override
    public IMessageConverter<CreateInstrumentSeparationTaskEvent, SeparationCreateTaskResp, HttpRequest, String> getConverter(
            CreateInstrumentSeparationTaskEvent event) {
        // A new converter is built for each event; it keeps no instance state.
        return new SeparationCreateInstrumentTaskConverter();
    }
}
