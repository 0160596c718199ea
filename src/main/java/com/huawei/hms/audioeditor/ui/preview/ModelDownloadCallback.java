/*
 * Turns model download results into LiveData updates on ModelDownloadViewModel2. Success posts
 * true to downloadSuccessLiveData, and so does an error when the model check passes. Other errors
 * post a localized message to errorMessageLiveData. Because postValue is used, these callbacks may
 * arrive on any thread.
 */
package com.huawei.hms.audioeditor.ui.preview;

import com.huawei.hms.audioeditor.sdk.DownloadCallback;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;

class ModelDownloadCallback implements DownloadCallback {
    final ModelDownloadViewModel2 owner;

    public ModelDownloadCallback(ModelDownloadViewModel2 viewModel) {
        this.owner = viewModel;
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        SmartLog.i(ModelDownloadViewModel2.getTag(), "init model failed. errorCode:" + errorCode + " errorMsg" + errorMsg);
        if (ModelDownloadViewModel2.isModelExit(owner)) {
            SmartLog.i(ModelDownloadViewModel2.getTag(), "model exit");
            owner.downloadSuccessLiveData.postValue(true);
            return;
        }
        // Codes are compared as strings: 2009 and 4005 each get their own message, and any other
        // code, null included, gets the general one.
        if (String.valueOf(2009).equals(errorCode)) {
            owner.errorMessageLiveData.postValue(owner.getApplication().getString(R.string.result_illegal));
        } else if (String.valueOf(4005).equals(errorCode)) {
            owner.errorMessageLiveData.postValue(owner.getApplication().getString(R.string.text_to_audio_error_7));
        } else {
            owner.errorMessageLiveData.postValue(owner.getApplication().getString(R.string.text_to_audio_error_8));
        }
    }

    @Override
    public void onDownloadProgress(int progress) {
    }

    @Override
    public void onDownloadSuccess() {
        SmartLog.i(ModelDownloadViewModel2.getTag(), "init model success");
        owner.downloadSuccessLiveData.postValue(true);
    }

    @Override
    public void onDownloadStart() {
    }
}
