// Stand-in for the audio-editor SDK's HTTP response base com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpResponse (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor;

public class HttpResponse {
}
