package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Callback for a failed draft task.
 */
@KeepOriginal
public interface DraftCallback {

    /**
     * Called with failure data for a draft task; the type of data is decided by the caller.
     */
    void onFailed(Object data);
}
