/*
 * Builds the request body that creates a separation task from an uploaded file id, and parses the
 * reply into a SeparationCreateTaskResp, the same response type the instrument variant returns.
 * The domain comes from GrsUtils on every call, and no HTTP method override exists here.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.grs.GrsUtils;
import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;
import com.huawei.hms.audioeditor.common.utils.StringUtils;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationCreateTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class SeparationCreateTaskConverter extends BaseCloudConverter<SeparationCreateTaskEvent, SeparationCreateTaskResp> {
    public static final String TAG = "DivideCreateTaskConverter";

    @Override
    public String getDomain() {
        return GrsUtils.getBusinessUrl(AppContext.getContext());
    }


    @Override
    public SeparationCreateTaskResp convert(Object originResp) {
        // Null or unmappable replies become an empty SeparationCreateTaskResp, never null.
        if (originResp == null) {
            SmartLog.e(TAG, "resp is null");
            return new SeparationCreateTaskResp();
        }
        SeparationCreateTaskResp resp = GsonUtils.fromJson(originResp, SeparationCreateTaskResp.class);
        return resp == null ? new SeparationCreateTaskResp() : resp;
    }

    @Override
    public SeparationCreateTaskEvent addParameter(SeparationCreateTaskEvent event) {
        return event;
    }


    @Override
    public HwJsonObject getDataBody(SeparationCreateTaskEvent event) {
        HwJsonObject hwJsonObject = new HwJsonObject();
        // The body is {"fileId":"f1"} for file id "f1", and {} when StringUtils.isNotEmpty rejects
        // the id; no other event field is put into the body.
        if (StringUtils.isNotEmpty(event.getFileId())) {
            hwJsonObject.put("fileId", event.getFileId());
        }
        return hwJsonObject;
    }
}
