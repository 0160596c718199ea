/*
 * Fetches separation types with a GET to the business URL from GrsUtils, sending the event's type
 * under the key alsName. It maps the reply into a SeparationTypeResp, and SeparationAudioTypeReq
 * creates one converter for each event.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.grs.GrsUtils;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;
import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentTypeEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class SeparationAudioTypeConverter extends BaseCloudConverter<SeparationInstrumentTypeEvent, SeparationTypeResp> {
    public static final String TAG = "DivideAudioTypeConverter";

    @Override
    public String getDomain() {
        return GrsUtils.getBusinessUrl(AppContext.getContext());
    }

    @Override
    public HttpMethod getHttpMethod() {
        // Unlike the upload and task converters beside it, this converter overrides the method,
        // setting it to GET.
        return HttpMethod.GET;
    }

    @Override
    public SeparationTypeResp convert(Object originResp) {
        // A null or unmappable reply gives an empty SeparationTypeResp rather than null.
        if (originResp == null) {
            SmartLog.e(TAG, "resp is null");
            return new SeparationTypeResp();
        }
        SeparationTypeResp resp = GsonUtils.fromJson(originResp, SeparationTypeResp.class);
        return resp == null ? new SeparationTypeResp() : resp;
    }

    @Override
    public SeparationInstrumentTypeEvent addParameter(SeparationInstrumentTypeEvent event) {
        return event;
    }


    @Override
    public HwJsonObject getDataBody(SeparationInstrumentTypeEvent event) {
        HwJsonObject hwJsonObject = new HwJsonObject();
        // Put with no emptiness check, unlike the other separation bodies; for type "x" the body
        // is {"alsName":"x"}.
        hwJsonObject.put("alsName", event.getType());
        return hwJsonObject;
    }
}
