/*
 * Builds the request body that creates an instrument separation task from an uploaded file id and
 * an instrument, and parses the reply into a SeparationCreateTaskResp. The domain is looked up
 * through GrsUtils on each call, and no HTTP method is overridden here.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.grs.GrsUtils;
import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;
import com.huawei.hms.audioeditor.common.utils.StringUtils;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CreateInstrumentSeparationTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class SeparationCreateInstrumentTaskConverter extends BaseCloudConverter<CreateInstrumentSeparationTaskEvent, SeparationCreateTaskResp> {
    public static final String TAG = "DivideCreateInstrumentTaskConverter";

    @Override
    public String getDomain() {
        return GrsUtils.getBusinessUrl(AppContext.getContext());
    }


    @Override
    public SeparationCreateTaskResp convert(Object originResp) {
        // Null or unmappable replies turn into an empty SeparationCreateTaskResp, so convert never
        // returns null.
        if (originResp == null) {
            SmartLog.e(TAG, "resp is null");
            return new SeparationCreateTaskResp();
        }
        SeparationCreateTaskResp resp = GsonUtils.fromJson(originResp, SeparationCreateTaskResp.class);
        return resp == null ? new SeparationCreateTaskResp() : resp;
    }

    @Override
    public CreateInstrumentSeparationTaskEvent addParameter(CreateInstrumentSeparationTaskEvent event) {
        return event;
    }


    @Override
    public HwJsonObject getDataBody(CreateInstrumentSeparationTaskEvent event) {
        HwJsonObject hwJsonObject = new HwJsonObject();
        // Both keys depend on the file id: instrument is sent only with a non-empty fileId. For
        // fileId "f1" and instrument "x" the body is {"fileId":"f1","instrument":"x"}; for an
        // empty fileId it is {} and the instrument is dropped.
        if (StringUtils.isNotEmpty(event.getFileId())) {
            hwJsonObject.put("fileId", event.getFileId());
            hwJsonObject.put("instrument", event.getInstrument());
        }
        return hwJsonObject;
    }
}
