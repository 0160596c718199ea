package com.huawei.hms.audioeditor.sdk.remix;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Receives the results of a remix task; onFinish, onFail and onCancel end the task, onProcess may
 * fire many times.
 */
@KeepOriginal
public interface RemixCallback {
    /**
     * onCancel
     */
    void onCancel();

    /**
     * onFail
     * @param errorCode
     */
    void onFail(int errorCode);

    /**
     * onFinish
     * @param bean
     */
    void onFinish(RemixBean bean);

    /**
     * onProcess
     * @param bean
     */
    void onProcess(RemixBean bean);
}
