// Stand-in for the audio-editor SDK's material content bean com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.CutContent (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.inner.bean;

public class CutContent {
}
