// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudCallBack (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.util.List;

public interface SeparationCloudCallBack {
    void onFinish(List<SeparationBean> types);

    void onError(int errorCode);
}
