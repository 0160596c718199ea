/*
 * Builds the request body for cancelling a separation task, carrying only the task id, and parses
 * the reply into a SeparationAudioResp. The domain comes from GrsUtils at call time; no HTTP
 * method is overridden here, so BaseCloudConverter's default applies.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.grs.GrsUtils;
import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;
import com.huawei.hms.audioeditor.common.utils.StringUtils;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CancelSeparationEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class CancelSeparationConverter extends BaseCloudConverter<CancelSeparationEvent, SeparationAudioResp> {
    public static final String TAG = "DivideAudioConverter";

    @Override
    public String getDomain() {
        return GrsUtils.getBusinessUrl(AppContext.getContext());
    }


    @Override
    public SeparationAudioResp convert(Object originResp) {
        // A null reply, or one GsonUtils cannot map, yields an empty SeparationAudioResp instead
        // of null, so convert always returns an object, though its fields may all be null.
        if (originResp == null) {
            SmartLog.e(TAG, "resp is null");
            return new SeparationAudioResp();
        }
        SeparationAudioResp resp = GsonUtils.fromJson(originResp, SeparationAudioResp.class);
        return resp == null ? new SeparationAudioResp() : resp;
    }

    @Override
    public CancelSeparationEvent addParameter(CancelSeparationEvent event) {
        return event;
    }


    @Override
    public HwJsonObject getDataBody(CancelSeparationEvent event) {
        HwJsonObject hwJsonObject = new HwJsonObject();
        // A task id that StringUtils.isNotEmpty rejects leaves the body empty; for task id "t1"
        // the body is {"taskId":"t1"}.
        if (StringUtils.isNotEmpty(event.getTaskId())) {
            hwJsonObject.put("taskId", event.getTaskId());
        }
        return hwJsonObject;
    }
}
