/*
 * Forwards local separation events to the callback of the file's current request. After finish,
 * failure and cancel it also calls finishCurrentTask so the file can end the running task, while
 * per-instrument results are only forwarded and leave the task open.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;
import com.huawei.hms.audioeditor.sdk.HAELocalAudioSeparationFile;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.util.List;

public class LocalCallbackAdapter implements AudioSeparationCallBack {
    public final HAELocalAudioSeparationFile localFile;

    public LocalCallbackAdapter(final HAELocalAudioSeparationFile localFile) {
        this.localFile = localFile;
    }

    @Override
    public void onResult(final SeparationBean separationBean) {
        // The callback is read from currentRequest on every event, so it follows whichever request
        // is current at that moment.
        if (localFile.currentRequest.callback != null) {
            localFile.currentRequest.callback.onResult(separationBean);
        }
    }

    @Override
    public void onFinish(final List<SeparationBean> list) {
        if (localFile.currentRequest.callback != null) {
            localFile.currentRequest.callback.onFinish(list);
        }
        // This runs even when no callback is set, so the task still ends.
        HAELocalAudioSeparationFile.finishCurrentTask(localFile);
    }

    @Override
    public void onFail(final int i) {
        if (localFile.currentRequest.callback != null) {
            localFile.currentRequest.callback.onFail(i);
        }
        HAELocalAudioSeparationFile.finishCurrentTask(localFile);
    }

    @Override
    public void onCancel() {
        if (localFile.currentRequest.callback != null) {
            localFile.currentRequest.callback.onCancel();
        }
        HAELocalAudioSeparationFile.finishCurrentTask(localFile);
    }
}
