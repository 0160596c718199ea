/*
 * Adapts the HTTP result of an instrument-separation status query to a CloudCallBackListener. On
 * success it normalises the status, stamps the task id from the event given at construction, and
 * forwards the response. On error it reports through SeparationErrorUtil.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpRequestEvent;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.audioeditor.sdk.bean.SeparationQueryTaskResp;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentQueryTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public final class InstrumentQueryCallback implements HttpCallBackListener {
    public final CloudCallBackListener listener;

    public final SeparationInstrumentQueryTaskEvent event;

    public InstrumentQueryCallback(CloudCallBackListener listener, SeparationInstrumentQueryTaskEvent event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void onComplete(HttpRequestEvent request, HttpResponse response) {
        SeparationInstrumentQueryTaskEvent queryEvent = (SeparationInstrumentQueryTaskEvent) request;
        SeparationQueryTaskResp resp = (SeparationQueryTaskResp) response;
        // A status of "-1" is passed on as "2", so listeners handle it exactly like status 2.
        if ("-1".equals(resp.getStatusCode())) {
            resp.setStatusCode("2");
        }
        // The task id comes from the stored event rather than from the response, so the listener
        // always sees the id that was queried.
        resp.setTaskId(this.event.getTaskId());
        this.listener.onFinish(resp);
    }

    @Override
    public void onError(HttpRequestEvent request, int errorCode, String desc) {
        SeparationInstrumentQueryTaskEvent queryEvent = (SeparationInstrumentQueryTaskEvent) request;
        SmartLog.e("SeparationCloudDataManager", "queryInstrumentTaskStatus onError " + desc);
        // The error is reported only when a listener was supplied.
        if (this.listener != null) {
            SeparationErrorUtil.reportError(desc, errorCode, this.listener);
        }
    }
}
