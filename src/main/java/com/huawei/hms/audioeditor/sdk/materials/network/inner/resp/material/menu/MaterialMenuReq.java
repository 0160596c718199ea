/*
 * Sends a MaterialMenuEvent through BaseRequest and reports the parsed MaterialMenuResp to the
 * callback given at construction. reqAsync sends only after the network-permission check passes,
 * and getConverter supplies a new MaterialMenuConverter for each event.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.menu;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.base.BaseRequest;

public class MaterialMenuReq extends BaseRequest<MaterialMenuEvent, MaterialMenuResp> {
    private static final String TAG = "DownLoadUrlReq";

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * 异步请求实现方法，用于网络请求监听
     *
     * @param request 请求对象
     * @return 0 when sent, 9 without network permission
     */
    public int reqAsync(MaterialMenuEvent request) {
        // When the check fails, the event is not sent and 9 is returned, so callers must read the
        // return value to learn of the refusal.
        if (checkNetWorkPermission()) {
            send(request);
            return 0;
        }
        return 9;
    }

    @Override
    public IMessageConverter<MaterialMenuEvent, MaterialMenuResp, HttpRequest, String> getConverter(
            MaterialMenuEvent event) {
        // A new converter is built for each event; it has no instance fields, so nothing is shared
        // between requests.
        return new MaterialMenuConverter();
    }

    /**
     * MaterialMenuReq
     * @param callback 回调
     */
    public MaterialMenuReq(HttpCallBackListener<MaterialMenuEvent, MaterialMenuResp> callback) {
        super(callback);
    }
}
