/*
 * Builds the request for details of several contents, identified by a list of ids, and maps the
 * reply onto ContentDetailResp with GsonUtils. getHttpMethod is not overridden, so the HTTP method
 * is whatever BaseCloudConverter supplies. convert never returns null.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.contentdetail;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.common.grs.GrsUtils;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter;
import com.huawei.hms.audioeditor.common.utils.ArrayUtils;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;

public class ContentDetailConverter extends BaseCloudConverter<ContentDetailEvent, ContentDetailResp> {
    private static final String TAG = "ContentDetailConverter";

    @Override
    public String getDomain() {
        return GrsUtils.getBusinessUrl(HAEEditorLibraryApplication.getContext());
    }

    @Override
    public HwJsonObject getDataBody(ContentDetailEvent data) {
        HwJsonObject jsonObject = new HwJsonObject();
        if (ArrayUtils.isNotEmpty(data.getIdList())) {
            // idList is added only when ArrayUtils reports it non-empty; a null or empty list
            // leaves the body as an empty JSON object.
            jsonObject.put("idList", data.getIdList());
        }
        return jsonObject;
    }

    @Override
    public ContentDetailEvent addParameter(ContentDetailEvent data) {
        return null;
    }

    @Override
    public ContentDetailResp convert(Object resp) {
        ContentDetailResp contentDetailResp = GsonUtils.fromJson(resp, ContentDetailResp.class);
        // A null Gson result becomes an empty response whose contentList is null.
        return contentDetailResp == null ? new ContentDetailResp() : contentDetailResp;
    }
}
