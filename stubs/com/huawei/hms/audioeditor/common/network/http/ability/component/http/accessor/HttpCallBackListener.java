// Stand-in for the audio-editor SDK's HTTP callback interface com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor;

public interface HttpCallBackListener<E extends HttpRequestEvent, R extends HttpResponse> {
    void onComplete(E request, R response);

    void onError(E request, int errorCode, String desc);
}
