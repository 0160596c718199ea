/*
 * Builds and starts the asynchronous request that creates an accompaniment-separation task from a
 * SeparationCreateTaskEvent. The caller's listener goes to BaseRequest. columnContentReqAsync
 * checks network permission before calling send. getConverter supplies a new
 * SeparationCreateTaskConverter for each event, and that converter handles the request body and
 * the parsing of SeparationCreateTaskResp.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.base.BaseRequest;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationCreateTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class SeparationCreateTaskReq
    extends BaseRequest<SeparationCreateTaskEvent, SeparationCreateTaskResp> {

    public static final String TAG = "CutColumnListReq";

    @Override
    public String getLogTag() {
        return TAG;
    }

    public SeparationCreateTaskReq(HttpCallBackListener<SeparationCreateTaskEvent, SeparationCreateTaskResp> cb) {
        super(cb);
    }

    /**
     * Returns right away with a status code: 9 when the permission check fails and nothing is
     * sent, and 0 once send has been called. The server's result reaches the listener given to the
     * constructor, not this return value.
     */
    public int columnContentReqAsync(SeparationCreateTaskEvent req) {
        SmartLog.d(TAG, "columnContentReqAsync");

        if (!checkNetWorkPermission()) {
            return 9;
        }

        send(req);
        return 0;
    }

    @Override
    public IMessageConverter<SeparationCreateTaskEvent, SeparationCreateTaskResp, HttpRequest, String> getConverter(SeparationCreateTaskEvent event) {
        return new SeparationCreateTaskConverter();
    }
}
