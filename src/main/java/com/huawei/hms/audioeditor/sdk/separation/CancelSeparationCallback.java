/*
 * Relays the result of a cancel-separation HTTP request to a CloudCallBackListener. A completed
 * response becomes onFinish(0). An error is logged and then handed to SeparationErrorUtil together
 * with the listener.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpRequestEvent;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationAudioResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CancelSeparationEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class CancelSeparationCallback implements HttpCallBackListener {
    private static final String TAG = "SeparationCloudDataManager";

    /**
     * May be null; both callbacks check it, so a null listener leaves only the error log.
     */
    public final CloudCallBackListener listener;
    public CancelSeparationCallback(SeparationCloudDataManager cloudDataManager, CloudCallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(HttpRequestEvent reqObj, HttpResponse respObj) {
        // The casts expect the request to be a CancelSeparationEvent and the response a
        // SeparationAudioResp; other types throw ClassCastException. The response content is not
        // read, so any completion is reported as onFinish(0).
        CancelSeparationEvent req = (CancelSeparationEvent) reqObj;
        SeparationAudioResp resp = (SeparationAudioResp) respObj;

        if (listener != null) {
            listener.onFinish(0);
        }
    }

    @Override
    public void onError(HttpRequestEvent reqObj, int errorCode, String errorMsg) {
        CancelSeparationEvent req = (CancelSeparationEvent) reqObj;
        SmartLog.e(TAG, "cancelDivideTask error ");
        if (listener != null) {
            SeparationErrorUtil.reportError(errorMsg, errorCode, listener);
        }
    }
}
