// Stand-in for the audio-editor SDK's HTTP transport request com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport;

public class HttpRequest {
}
