// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.OnTransformCallBack (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public interface OnTransformCallBack {
    void onProgress(int progress);

    void onFail(int errorCode, String errorMsg);

    void onSuccess(String outPutPath);

    void onCancel();
}
