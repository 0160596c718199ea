/*
 * Wraps a ContentDetailEvent in a request that uses ContentDetailConverter and passes the caller's
 * callback listener to BaseRequest. columnDetailReqAsync checks network permission and returns an
 * int status instead of throwing. It does not wait for the reply.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.contentdetail;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.base.BaseRequest;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class ContentDetailReq extends BaseRequest<ContentDetailEvent, ContentDetailResp> {
    private static final String TAG = "CutColumnListReq";

    public ContentDetailReq(HttpCallBackListener<ContentDetailEvent, ContentDetailResp> callBackListener) {
        super(callBackListener);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public IMessageConverter<ContentDetailEvent, ContentDetailResp, HttpRequest, String>
        getConverter(ContentDetailEvent reqBean) {
        // A new stateless converter per request, so concurrent requests share no converter object.
        return new ContentDetailConverter();
    }

    /**
     * Sends the content detail request asynchronously.
     *
     * @param reqEvent
     * @return int 0 if sent, 9 without network permission
     */
    public int columnDetailReqAsync(ContentDetailEvent reqEvent) {
        SmartLog.d(TAG, "columnDetailReqAsync");
        // send runs only after the permission check; on refusal the method returns 9 without
        // logging beyond the debug line above.
        if (checkNetWorkPermission()) {
            send(reqEvent);
            return 0;
        } else {
            // Same 9 code the column list and download URL requests return without permission, so
            // callers can treat all three alike.
            return 9;
        }
    }
}
