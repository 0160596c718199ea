// Stand-in for the audio-editor SDK's JSON bean base com.huawei.hms.audioeditor.common.network.http.ability.component.json.JsonBean (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.http.ability.component.json;

public class JsonBean {
}
