/*
 * Reports draft-store failures to a LaunchCallback. onFailed casts the result to FailContent and
 * passes on only the code and message of its first error entry. The manager argument is not kept.
 */
package com.huawei.hms.audioeditor.sdk.edit;

import com.huawei.hms.audioeditor.sdk.DraftCallback;
import com.huawei.hms.audioeditor.sdk.FailContent;
import com.huawei.hms.audioeditor.sdk.LaunchCallback;

/**
 * forwards the first draft error to a launch callback
 *
 */
class LaunchCallbackAdapter implements DraftCallback {
    final LaunchCallback callback;

    @Override
    public void onFailed(Object result) {
        FailContent failContent = (FailContent) result;
        callback.onFailed(failContent.errList.get(0).getErrCode(), failContent.errList.get(0).getErrMsg());
    }

    public LaunchCallbackAdapter(ProjectManager manager, LaunchCallback callback) {
        this.callback = callback;
    }
}
