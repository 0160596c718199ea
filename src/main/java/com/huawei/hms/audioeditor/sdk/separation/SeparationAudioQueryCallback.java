/*
 * Turns the HTTP result of a separation query into CloudCallBackListener calls. The
 * SeparationAudioResp goes to onFinish, and an error code and message are wrapped in a
 * SeparationException for onError.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpRequestEvent;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationAudioResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationAudioEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public final class SeparationAudioQueryCallback implements HttpCallBackListener {
    private static final String TAG = "SeparationCloudDataManager";

    /**
     * Must be non-null, because both callbacks call it without a check.
     */
    public final CloudCallBackListener listener;

    public SeparationAudioQueryCallback(CloudCallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(HttpRequestEvent reqObj, HttpResponse respObj) {
        // The request must be a SeparationAudioEvent and the response a SeparationAudioResp, or
        // the casts throw ClassCastException.
        SeparationAudioEvent req = (SeparationAudioEvent) reqObj;
        SeparationAudioResp resp = (SeparationAudioResp) respObj;
        listener.onFinish(resp);
    }

    @Override
    public void onError(HttpRequestEvent reqObj, int errorCode, String errorMsg) {
        SeparationAudioEvent req = (SeparationAudioEvent) reqObj;
        // The listener is notified before the error is logged.
        listener.onError(new SeparationException(errorMsg, errorCode));
        SmartLog.e(TAG, "queryUploadInfo error ");
    }
}
