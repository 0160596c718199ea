// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.LaunchCallback (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public interface LaunchCallback {
    void onFailed(int errCode, String errMsg);
}
