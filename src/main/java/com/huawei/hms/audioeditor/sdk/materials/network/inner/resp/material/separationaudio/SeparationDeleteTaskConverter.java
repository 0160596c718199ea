/*
 * Turns a SeparationDeleteTaskEvent into a POST request and parses the reply into
 * SeparationQueryTaskResp. The host comes from GrsUtils for the application context. The path
 * comes from the event, and the JSON body carries the task id plus a fixed task type. convert
 * never returns null: a null reply, or one Gson cannot map, gives an empty SeparationQueryTaskResp
 * instead.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.grs.GrsUtils;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;
import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;
import com.huawei.hms.audioeditor.common.utils.StringUtils;
import com.huawei.hms.audioeditor.sdk.bean.SeparationQueryTaskResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationDeleteTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.Objects;

public class SeparationDeleteTaskConverter extends BaseCloudConverter<SeparationDeleteTaskEvent, SeparationQueryTaskResp> {

    public static final String TAG = "CutColumnContentListConverter";

    @Override
    public SeparationDeleteTaskEvent addParameter(SeparationDeleteTaskEvent req) {
        // Adds nothing, because every field the server needs is written into the body by
        // getDataBody.
        return req;
    }

    @Override
    public String getDomain() {
        return GrsUtils.getBusinessUrl(AppContext.getContext());
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public HwJsonObject getDataBody(SeparationDeleteTaskEvent event) {
        HwJsonObject jsonObject = new HwJsonObject();
        // The taskId key is left out when the id is null or empty, so such a request carries only
        // taskType.
        if (StringUtils.isNotEmpty(event.getTaskId())) {
            jsonObject.put("taskId", event.getTaskId());
        }
        // Written even when taskId is missing, so the body is never an empty object.
        jsonObject.put("taskType", "instrument");
        return jsonObject;
    }

    @Override
    public SeparationQueryTaskResp convert(Object object) {
        // A null reply is logged and swapped for an empty response object, so callers never get
        // null.
        if (Objects.isNull(object)) {
            SmartLog.e(TAG, "resp is null");
            return new SeparationQueryTaskResp();
        }
        SeparationQueryTaskResp mcResp = GsonUtils.fromJson(object, SeparationQueryTaskResp.class);
        // GsonUtils.fromJson may give null for input it cannot map; an empty response takes its
        // place in that case.
        return Objects.isNull(mcResp) ? new SeparationQueryTaskResp() : mcResp;
    }
}
