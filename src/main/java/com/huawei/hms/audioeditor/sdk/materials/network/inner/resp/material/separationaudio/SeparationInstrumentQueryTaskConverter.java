/*
 * Maps a SeparationInstrumentQueryTaskEvent to a cloud request and the reply to
 * SeparationQueryTaskResp. The domain is looked up through GrsUtils with the application context.
 * The body holds only the task id, and the HTTP method is whatever BaseCloudConverter gives, since
 * it is not overridden here. convert turns a null reply, or one Gson cannot map, into an empty
 * SeparationQueryTaskResp, so the caller's listener never sees null.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.grs.GrsUtils;
import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;
import com.huawei.hms.audioeditor.common.utils.StringUtils;
import com.huawei.hms.audioeditor.sdk.bean.SeparationQueryTaskResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentQueryTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.Objects;

public class SeparationInstrumentQueryTaskConverter extends BaseCloudConverter<SeparationInstrumentQueryTaskEvent, SeparationQueryTaskResp> {

    public static final String TAG = "CutColumnContentListConverter";

    @Override
    public SeparationInstrumentQueryTaskEvent addParameter(SeparationInstrumentQueryTaskEvent req) {
        // Returns the event unchanged; the task id goes into the body instead of being added here.
        return req;
    }

    @Override
    public String getDomain() {
        return GrsUtils.getBusinessUrl(AppContext.getContext());
    }

    @Override
    public HwJsonObject getDataBody(SeparationInstrumentQueryTaskEvent event) {
        HwJsonObject jsonObject = new HwJsonObject();
        // With a null or empty taskId the body is an empty JSON object.
        if (StringUtils.isNotEmpty(event.getTaskId())) {
            jsonObject.put("taskId", event.getTaskId());
        }
        return jsonObject;
    }

    @Override
    public SeparationQueryTaskResp convert(Object object) {
        // Logged, then replaced with an empty response so downstream code can read it without null
        // checks.
        if (Objects.isNull(object)) {
            SmartLog.e(TAG, "resp is null");
            return new SeparationQueryTaskResp();
        }
        SeparationQueryTaskResp mcResp = GsonUtils.fromJson(object, SeparationQueryTaskResp.class);
        // The same empty-object fallback covers a reply that parses to null.
        return Objects.isNull(mcResp) ? new SeparationQueryTaskResp() : mcResp;
    }

}
