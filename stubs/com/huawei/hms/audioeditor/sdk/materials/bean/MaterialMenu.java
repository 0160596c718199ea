// Stand-in for the audio-editor SDK's material menu bean com.huawei.hms.audioeditor.sdk.materials.bean.MaterialMenu (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.bean;

public class MaterialMenu {
}
