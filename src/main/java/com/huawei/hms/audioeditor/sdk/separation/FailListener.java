/*
 * Only errors matter here: onFinish and onUpdate do nothing, and onError turns the request
 * exception into a single code passed to the separation's callback.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;

/**
 * Maps request errors to SDK error codes and reports them to the separation callback.
 * 将请求错误映射为SDK错误码并回调
 */
public class FailListener implements CloudCallBackListener<Integer> {

    public final AudioSeparationImpl audioSeparation;

    public FailListener(final AudioSeparationImpl audioSeparation) {
        this.audioSeparation = audioSeparation;
    }

    @Override
    public void onFinish(final Integer resp) {

    }

    @Override
    public void onUpdate(final Integer resp) {

    }

    @Override
    public void onError(final Exception e) {
        // The cast requires every error to be a SeparationException; any other type throws
        // ClassCastException here.
        SeparationException exception = (SeparationException) e;
        // Server codes 1001, 2002, 2042 and 7066 map to 4005, 2008, 4012 and 4009, so for example
        // 2042 reports 4012, and any other code reports 4004.
        if (exception.getErrorCode() == 1001) {
            audioSeparation.callBack.onFail(4005);
        } else if (exception.getErrorCode() == 2002) {
            audioSeparation.callBack.onFail(2008);
        } else if (exception.getErrorCode() == 2042) {
            audioSeparation.callBack.onFail(4012);
        } else if (exception.getErrorCode() == 7066) {
            audioSeparation.callBack.onFail(4009);
        } else {
            audioSeparation.callBack.onFail(4004);
        }
    }
}
