// Stand-in for the audio-editor SDK's material type bean com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutContentType (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.response;

public class MaterialsCutContentType {
}
