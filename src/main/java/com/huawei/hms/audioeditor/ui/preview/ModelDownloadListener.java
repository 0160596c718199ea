/*
 * Forwards download callbacks from the audio editor SDK into the LiveData fields of a
 * ModelDownloadViewModel. Start and success post true, and an error posts its code. Progress is
 * only logged. postValue lets callbacks from any thread reach observers on the main thread.
 */
package com.huawei.hms.audioeditor.ui.preview;

import com.huawei.hms.audioeditor.sdk.DownloadCallback;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

class ModelDownloadListener implements DownloadCallback {
    final ModelDownloadViewModel viewModel;

    public ModelDownloadListener(ModelDownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onDownloadStart() {
        ModelDownloadViewModel.startLiveDataOf(viewModel).postValue(true);
    }

    @Override
    public void onDownloadSuccess() {
        ModelDownloadViewModel.successLiveDataOf(viewModel).postValue(true);
    }

    @Override
    public void onDownloadProgress(int progress) {
        SmartLog.i(ModelDownloadViewModel.getTag(), "onDownloadProgress:" + progress);
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // Only the error code is posted; errorMsg is dropped.
        ModelDownloadViewModel.errorLiveDataOf(viewModel).postValue(errorCode);
    }
}
