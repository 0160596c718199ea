// Stand-in for the audio-editor SDK's cloud callback interface com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network;

public interface CloudCallBackListener<T> {
    void onFinish(T result);

    void onUpdate(T result);

    void onError(Exception e);
}
