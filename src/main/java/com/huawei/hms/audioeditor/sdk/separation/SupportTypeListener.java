/*
 * Fetches what cloud separation supports: a reply stores its task limit in the shared maxTaskCount
 * and passes the supported types to the callback. Errors go through the separation's reportError,
 * or become 4004 when the exception is null.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationTypeResp;

/**
 * Receives the supported separation types and the task limit.
 * 获取音频分离支持类型及任务上限的监听器
 */
public class SupportTypeListener implements CloudCallBackListener<SeparationTypeResp> {
    public final SeparationCloudCallBack callBack;

    public final AudioSeparationImpl audioSeparation;

    public SupportTypeListener(final AudioSeparationImpl audioSeparation, final SeparationCloudCallBack callBack) {
        this.audioSeparation = audioSeparation;
        this.callBack = callBack;
    }

    @Override
    public void onFinish(SeparationTypeResp resp) {
        // The limit is written before the callback runs, so code that reacts to the types already
        // sees the new maxTaskCount.
        AudioSeparationImpl.maxTaskCount = resp.getTaskLimitPU();
        callBack.onFinish(resp.getSupportType());
    }

    @Override
    public void onUpdate(SeparationTypeResp resp) {

    }

    @Override
    public void onError(final Exception e) {
        if (e == null) {
            callBack.onError(4004);
        } else {
            // Any non-null error must be a SeparationException, or the cast throws.
            SeparationException exception = (SeparationException) e;
            audioSeparation.reportError(exception, callBack);
        }
    }
}
