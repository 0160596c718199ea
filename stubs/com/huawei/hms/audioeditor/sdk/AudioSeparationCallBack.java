// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public interface AudioSeparationCallBack {
    void onResult(com.huawei.hms.audioeditor.sdk.bean.SeparationBean bean);

    void onFinish(java.util.List<com.huawei.hms.audioeditor.sdk.bean.SeparationBean> beans);

    void onFail(int errorCode);

    void onCancel();
}
