// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.asset.HAEAudioVolumeCallback (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.asset;

public interface HAEAudioVolumeCallback {
    void onAudioEnd();

    void onAudioFail(int errorCode, String msg);
}
