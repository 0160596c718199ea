// Stand-in for the audio-editor SDK's cloud request event base com.huawei.hms.audioeditor.common.network.http.base.BaseEvent (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.http.base;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpRequestEvent;

public class BaseEvent extends HttpRequestEvent {
    private final String url;

    public BaseEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
