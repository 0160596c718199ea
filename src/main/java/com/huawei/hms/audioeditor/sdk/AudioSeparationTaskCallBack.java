package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Callback interface for a human voice separation task.
 */
@KeepOriginal
public interface AudioSeparationTaskCallBack<T> {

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
}
