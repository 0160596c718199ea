// Stand-in for the audio-editor SDK's cloud request base com.huawei.hms.audioeditor.common.network.http.base.BaseRequest (the
// SDK can't be had). The SDK's cloud can't be reached here: send answers through the listener's error path with the SDK's
// "network unavailable" code 2009.
package com.huawei.hms.audioeditor.common.network.http.base;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public abstract class BaseRequest<E extends BaseEvent, R extends BaseCloudResp> {
    private static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor();

    private final HttpCallBackListener<E, R> callback;

    public BaseRequest(HttpCallBackListener<E, R> callback) {
        this.callback = callback;
    }

    public abstract String getLogTag();

    public abstract IMessageConverter<E, R, HttpRequest, String> getConverter(E event);

    protected boolean checkNetWorkPermission() {
        return true;
    }

    protected void send(E event) {
        SmartLog.w(getLogTag(), "cloud service is not reachable: " + (event == null ? null : event.getUrl()));
        EXECUTOR.execute(() -> {
            if (callback != null) {
                callback.onError(event, 2009, "cloud service is not reachable");
            }
        });
    }
}
