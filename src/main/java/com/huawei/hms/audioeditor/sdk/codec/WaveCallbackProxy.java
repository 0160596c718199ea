/*
 * Forwards an FFmpeg run's callbacks to the caller's optional callback while updating one-element
 * arrays shared with WaveTimeoutTask. Progress stamps the current time into lastTime, and success
 * or cancel set it to Long.MIN_VALUE, which ends the watchdog's loop.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

final class WaveCallbackProxy implements OnTransformCallBack {
    final long[] lastTime;

    final OnTransformCallBack callback;

    final int[] errorCode;

    final String[] errorMsg;

    public WaveCallbackProxy(long[] lastTime, OnTransformCallBack callback, int[] errorCode, String[] errorMsg) {
        this.lastTime = lastTime;
        this.callback = callback;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }

        lastTime[0] = Long.MIN_VALUE;
        SmartLog.e("WaveUtils", "get wave onCancel");
    }

    public void onFail(int code, String msg) {
        // Failure is not forwarded here: the stored code and message are what the watchdog reports
        // once its retries run out.
        errorCode[0] = code;
        errorMsg[0] = msg;
        SmartLog.e("WaveUtils", "get wave date error, errorCode:" + code + "errorMsg:" + msg);
    }

    public void onProgress(int progress) {
        lastTime[0] = System.currentTimeMillis();
        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    public void onSuccess(String outputPath) {
        lastTime[0] = Long.MIN_VALUE;
        if (callback != null) {
            callback.onSuccess(outputPath);
        }
    }
}
