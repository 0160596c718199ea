package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Callback interface for initializing a human voice separation task.
 */
@KeepOriginal
public interface AudioSeparationCreateCallBack<T> {
    /**
     * onFail
     * @param errorMsg error message
     * @param resultCode error code
     */
    void onFail(String errorMsg,int resultCode);

    /**
     * onResult
     * @param result result of the task
     */
    void onResult(T result);

    /**
     * onStart
     * @param result information of the started task
     */
    void onStart(T result);
}
