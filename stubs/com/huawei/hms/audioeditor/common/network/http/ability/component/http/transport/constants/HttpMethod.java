// Stand-in for the audio-editor SDK's HTTP method enum com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
