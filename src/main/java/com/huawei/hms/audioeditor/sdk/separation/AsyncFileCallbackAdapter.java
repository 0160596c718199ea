/*
 * Adapts separation callbacks to AudioSeparationCreateCallBack for an async file: a result whose
 * status is Integer.MAX_VALUE, the marker that ResultListener.onUpdate sets, is reported as a
 * start, and any other result as a result, both by file key. Failures pass their code with an
 * empty first argument.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;
import com.huawei.hms.audioeditor.sdk.AudioSeparationCreateCallBack;
import com.huawei.hms.audioeditor.sdk.HAEAudioSeparationAsyncFile;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.util.List;

public class AsyncFileCallbackAdapter implements AudioSeparationCallBack {
    public final AudioSeparationCreateCallBack createCallBack;

    public AsyncFileCallbackAdapter(final HAEAudioSeparationAsyncFile file,
                                    final AudioSeparationCreateCallBack createCallBack) {
        this.createCallBack = createCallBack;
    }

    @Override
    public void onResult(final SeparationBean separationBean) {
        if (createCallBack == null) {
            return;
        }
        // The MAX_VALUE status separates a progress update from a final result, and both carry
        // only the file key; with no create callback every event is dropped.
        if (separationBean.getStatus() == Integer.MAX_VALUE) {
            createCallBack.onStart(separationBean.getFileKey());
        } else {
            createCallBack.onResult(separationBean.getFileKey());
        }
    }

    @Override
    public void onFinish(final List<SeparationBean> list) {

    }

    @Override
    public void onFail(final int i) {
        if (createCallBack != null) {
            createCallBack.onFail("", i);
        }
    }

    @Override
    public void onCancel() {

    }
}
