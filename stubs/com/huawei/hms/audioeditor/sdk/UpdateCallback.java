// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.UpdateCallback (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public interface UpdateCallback {
    void onFinish(boolean hasUpdate);

    void onError(String errorCode, String errorMsg);
}
