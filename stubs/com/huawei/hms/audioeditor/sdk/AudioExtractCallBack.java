// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.AudioExtractCallBack (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public interface AudioExtractCallBack {
    void onSuccess(String audioPath);

    void onProgress(int progress);

    void onFail(int errCode);

    void onCancel();
}
