/*
 * Callback for cancelling a remix: onResult reports success, onFail reports an error code.
 */
package com.huawei.hms.audioeditor.sdk.remix;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public interface CancelCallback {
    /**
     * onResult
     */
    void onResult();

    /**
     * onFail
     * @param errCode
     */
    void onFail(int errCode);
}
