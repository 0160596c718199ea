/*
 * Receives the result of a delete-task request for separation. Both callbacks only cast their
 * arguments to the delete-request and query-response types, so a mismatched type throws
 * ClassCastException. Nothing else is done with the result or the error.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpRequestEvent;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.audioeditor.sdk.bean.SeparationQueryTaskResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationDeleteTaskEvent;

public final class DeleteTaskCallback implements HttpCallBackListener {
    public DeleteTaskCallback() {
    }

    @Override
    public void onComplete(HttpRequestEvent request, HttpResponse response) {
        SeparationDeleteTaskEvent event = (SeparationDeleteTaskEvent) request;
        SeparationQueryTaskResp resp = (SeparationQueryTaskResp) response;
    }

    @Override
    public void onError(HttpRequestEvent request, int errorCode, String desc) {
        SeparationDeleteTaskEvent event = (SeparationDeleteTaskEvent) request;
    }
}
