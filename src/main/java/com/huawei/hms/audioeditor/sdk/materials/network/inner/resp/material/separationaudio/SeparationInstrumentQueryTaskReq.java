/*
 * Sends the request that queries the status of an instrument-separation task. The listener given
 * to the constructor is held by BaseRequest and gets the SeparationQueryTaskResp.
 * columnContentReqAsync checks network permission first and only then calls send. getConverter
 * builds a new SeparationInstrumentQueryTaskConverter each time, and that converter makes the body
 * from the event's taskId.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.base.BaseRequest;
import com.huawei.hms.audioeditor.sdk.bean.SeparationQueryTaskResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentQueryTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class SeparationInstrumentQueryTaskReq
    extends BaseRequest<SeparationInstrumentQueryTaskEvent, SeparationQueryTaskResp> {

    public static final String TAG = "DivideInstrumentQueryTaskReq";

    @Override
    public String getLogTag() {
        return TAG;
    }

    public SeparationInstrumentQueryTaskReq(HttpCallBackListener<SeparationInstrumentQueryTaskEvent, SeparationQueryTaskResp> cb) {
        super(cb);
    }

    /**
     * Gives 9 when permission is missing and no request goes out, or 0 after send has queued the
     * query.
     */
    public int columnContentReqAsync(SeparationInstrumentQueryTaskEvent req) {
        SmartLog.d(TAG, "columnContentReqAsync");

        if (!checkNetWorkPermission()) {
            return 9;
        }

        send(req);
        return 0;
    }

    @Override
    public IMessageConverter<SeparationInstrumentQueryTaskEvent, SeparationQueryTaskResp, HttpRequest, String> getConverter(SeparationInstrumentQueryTaskEvent event) {
        return new SeparationInstrumentQueryTaskConverter();
    }
}
