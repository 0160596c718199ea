/*
 * Builds the GET request for one material's download details from the material id in
 * DownLoadUrlEvent. The base URL comes from GrsUtils, and GsonUtils maps the reply onto
 * DownLoadUrlResp. convert replaces a null result with an empty DownLoadUrlResp, so the caller
 * always gets an object, whose downloadUrl may be null.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.downloadurl;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.common.grs.GrsUtils;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;
import com.huawei.hms.audioeditor.common.utils.StringUtils;

public class DownLoadUrlConverter extends BaseCloudConverter<DownLoadUrlEvent, DownLoadUrlResp> {
    private static final String TAG = "DownLoadUrlConverter";

    @Override
    public String getDomain() {
        return GrsUtils.getBusinessUrl(HAEEditorLibraryApplication.getContext());
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public HwJsonObject getDataBody(DownLoadUrlEvent data) {
        HwJsonObject jsonObject = new HwJsonObject();
        // The event's id goes out under the key materialId. When the id is empty, the body carries
        // no id at all.
        if (!StringUtils.isEmpty(data.getId())) {
            jsonObject.put("materialId", data.getId());
        }
        return jsonObject;
    }

    @Override
    public DownLoadUrlEvent addParameter(DownLoadUrlEvent data) {
        // Returns null rather than the event; the column list and content detail converters do the
        // same.
        return null;
    }

    @Override
    public DownLoadUrlResp convert(Object resp) {
        DownLoadUrlResp downLoadUrlResp = GsonUtils.fromJson(resp, DownLoadUrlResp.class);
        // An empty fallback leaves downloadUrl null and materialSize 0.
        return downLoadUrlResp == null ? new DownLoadUrlResp() : downLoadUrlResp;
    }
}
