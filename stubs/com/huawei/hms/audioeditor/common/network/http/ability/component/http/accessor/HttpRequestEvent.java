// Stand-in for the audio-editor SDK's HTTP request base com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpRequestEvent (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor;

public class HttpRequestEvent {
}
