// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.ChangeSoundCallback (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public interface ChangeSoundCallback {
    void onProgress(int progress);

    void onSuccess(String outAudioPath);

    void onFail(int errorCode);

    void onCancel();
}
