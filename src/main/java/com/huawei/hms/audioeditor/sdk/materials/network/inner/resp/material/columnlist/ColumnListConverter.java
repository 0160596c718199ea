/*
 * Builds the GET request that asks for the columns under one material menu and parses the reply
 * into a ColumnListResp. getDataBody puts the menu id from the event into the body. getDomain
 * takes its base URL from GrsUtils using the library's application context. convert hands the raw
 * reply text to IdGenerator.parseColumnList. It returns an empty ColumnListResp in place of null,
 * so callers always get an object, though its list may be null.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columnlist;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.common.grs.GrsUtils;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;
import com.huawei.hms.audioeditor.sdk.materials.network.utils.IdGenerator;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import org.json.JSONException;

public class ColumnListConverter extends BaseCloudConverter<ColumnListEvent, ColumnListResp> {
    private static final String TAG = "CutColumnListConverter";

    @Override
    public String getDomain() {
        return GrsUtils.getBusinessUrl(HAEEditorLibraryApplication.getContext());
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public HwJsonObject getDataBody(ColumnListEvent data) {
        HwJsonObject jsonObject = new HwJsonObject();
        // The key is added only for a non-empty id, so a null or empty menu id sends an empty JSON
        // body.
        if (!TextUtils.isEmpty(data.getMaterialMenuId())) {
            jsonObject.put("materialMenuId", data.getMaterialMenuId());
        }
        return jsonObject;
    }

    @Override
    public ColumnListEvent addParameter(ColumnListEvent data) {
        return null;
    }

    @Override
    public ColumnListResp convert(Object resp) {
        if (resp == null) {
            SmartLog.e(TAG, "resp is null");
            // A null reply is logged and mapped to an empty response rather than passed on as
            // null.
            return new ColumnListResp();
        }
        ColumnListResp resposne = null;
        try {
            resposne = IdGenerator.parseColumnList(resp.toString());
        } catch (JSONException e) {
            // Appending "" turns a null exception message into the text "null" before logging.
            SmartLog.e(TAG, e.getMessage() + "");
        }
        // Both a JSONException and a null parse result end here as an empty response.
        return resposne == null ? new ColumnListResp() : resposne;
    }
}
