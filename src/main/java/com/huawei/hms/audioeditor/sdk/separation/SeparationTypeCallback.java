/*
 * Forwards the HTTP result of an instrument-type query to a CloudCallBackListener. A
 * SeparationTypeResp goes to onFinish, and an error becomes a SeparationException passed to
 * onError.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpRequestEvent;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationTypeResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentTypeEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public final class SeparationTypeCallback implements HttpCallBackListener {
    private static final String TAG = "SeparationCloudDataManager";

    /**
     * Must be non-null, since neither callback checks it.
     */
    public final CloudCallBackListener listener;

    public SeparationTypeCallback(CloudCallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(HttpRequestEvent reqObj, HttpResponse respObj) {
        // The request must be a SeparationInstrumentTypeEvent and the response a
        // SeparationTypeResp, or the casts throw ClassCastException.
        SeparationInstrumentTypeEvent req = (SeparationInstrumentTypeEvent) reqObj;
        SeparationTypeResp resp = (SeparationTypeResp) respObj;
        listener.onFinish(resp);
    }

    @Override
    public void onError(HttpRequestEvent reqObj, int errorCode, String errorMsg) {
        SeparationInstrumentTypeEvent req = (SeparationInstrumentTypeEvent) reqObj;
        listener.onError(new SeparationException(errorMsg, errorCode));
        // Code and message are joined with no separator: code 500 with message "busy" logs as
        // "queryUploadInfo error 500busy".
        SmartLog.e(TAG, "queryUploadInfo error " + errorCode + errorMsg);
    }
}
