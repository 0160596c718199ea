// Stand-in for the audio-editor SDK's 3-D render parameter bean com.huawei.hms.audioeditor.sdk.engine.audio.SpaceRenderParams
// (the SDK can't be had); no field of it is read.
package com.huawei.hms.audioeditor.sdk.engine.audio;

public class SpaceRenderParams {
}
