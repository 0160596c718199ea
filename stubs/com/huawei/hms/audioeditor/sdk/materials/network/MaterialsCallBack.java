// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCallBack (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network;

public interface MaterialsCallBack<T> {
    void onFinish(T result);

    void onError(int errorCode);
}
