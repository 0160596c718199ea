// Stand-in for the audio-editor SDK's material column bean com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.CutColumn (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.inner.bean;

public class CutColumn {
}
