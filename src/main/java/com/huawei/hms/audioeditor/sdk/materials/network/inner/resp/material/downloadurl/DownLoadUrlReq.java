/*
 * Pairs a DownLoadUrlEvent with DownLoadUrlConverter and passes the caller's callback listener to
 * BaseRequest. downloadUrlReqAsync gates send on network permission. It returns a status code, and
 * the parsed response is handled outside this method.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.downloadurl;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.base.BaseRequest;

public class DownLoadUrlReq extends BaseRequest<DownLoadUrlEvent, DownLoadUrlResp> {
    private static final String TAG = "DownLoadUrlReq";

    public DownLoadUrlReq(HttpCallBackListener<DownLoadUrlEvent, DownLoadUrlResp> callBackListener) {
        super(callBackListener);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public IMessageConverter<DownLoadUrlEvent, DownLoadUrlResp, HttpRequest, String>
        getConverter(DownLoadUrlEvent reqBean) {
        // Each call gets its own stateless converter.
        return new DownLoadUrlConverter();
    }

    /**
     * Sends the material download URL request asynchronously.
     *
     * @param reqEvent
     * @return int 0 if sent, 9 without network permission
     */
    public int downloadUrlReqAsync(DownLoadUrlEvent reqEvent) {
        // Unlike the other two requests, this one writes no debug log before the permission check.
        if (checkNetWorkPermission()) {
            send(reqEvent);
            return 0;
        } else {
            return 9;
        }
    }
}
