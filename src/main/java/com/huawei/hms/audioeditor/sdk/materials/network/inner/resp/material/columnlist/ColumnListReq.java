/*
 * Ties a ColumnListEvent to a new ColumnListConverter and passes the caller's callback listener to
 * BaseRequest. columnListReqAsync checks network permission before calling send. It reports the
 * outcome as an int status code rather than by throwing.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columnlist;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.base.BaseRequest;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class ColumnListReq extends BaseRequest<ColumnListEvent, ColumnListResp> {
    private static final String TAG = "CutColumnListReq";

    public ColumnListReq(HttpCallBackListener<ColumnListEvent, ColumnListResp> callBackListener) {
        super(callBackListener);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public IMessageConverter<ColumnListEvent, ColumnListResp, HttpRequest, String>
        getConverter(ColumnListEvent reqBean) {
        // ColumnListConverter holds no instance state, so a fresh one per request shares nothing
        // between calls.
        return new ColumnListConverter();
    }

    /**
     * Sends the column list request asynchronously.
     *
     * @param reqEvent
     * @return int 0 if sent, 9 without network permission
     */
    public int columnListReqAsync(ColumnListEvent reqEvent) {
        SmartLog.d(TAG, "columnListReqAsync");
        // Without permission, send is never reached and the listener is not invoked from here;
        // only the 9 return code signals the refusal.
        if (checkNetWorkPermission()) {
            send(reqEvent);
            return 0;
        } else {
            return 9;
        }
    }
}
