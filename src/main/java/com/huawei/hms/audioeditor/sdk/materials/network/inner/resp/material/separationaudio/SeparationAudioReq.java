/*
 * Sends a SeparationAudioEvent through BaseRequest, and the SeparationAudioResp goes to the
 * callback given at construction. columnContentReqAsync logs, checks network permission and sends
 * only if the check passes; getConverter pairs every event with a new SeparationAudioConverter.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.base.BaseRequest;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationAudioEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class SeparationAudioReq extends BaseRequest<SeparationAudioEvent, SeparationAudioResp> {
    public static final String TAG = "DivideAudioReq";

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * @param callback callback
     */
    public SeparationAudioReq(HttpCallBackListener<SeparationAudioEvent, SeparationAudioResp> callback) {
        super(callback);
    }


    public int columnContentReqAsync(SeparationAudioEvent request) {
        SmartLog.d(TAG, "columnContentReqAsync");
        // Returns 0 after handing the event to send, and 9 when the permission check fails and
        // nothing is sent.
        if (checkNetWorkPermission()) {
            send(request);
            return 0;
        }
        return 9;
    }


    @Override
    public IMessageConverter<SeparationAudioEvent, SeparationAudioResp, HttpRequest, String> getConverter(
            SeparationAudioEvent event) {
        // A new converter is built for each event; it keeps no instance state.
        return new SeparationAudioConverter();
    }
}
