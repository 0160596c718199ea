/*
 * Delivers the results of a cloud column request to a SoundEffectColumnViewModel. Completed and
 * updated responses both go through the view model's static handleColumnResponse, which rebuilds
 * its column list. Failures become a localized string posted to the view model's message LiveData.
 */
package com.huawei.hms.audioeditor.ui.preview;

import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutColumnResp;
import com.huawei.hms.audioeditor.ui.R;

class ColumnCallbackListener implements CloudCallBackListener {

    final SoundEffectColumnViewModel viewModel;

    ColumnCallbackListener(SoundEffectColumnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Exception e) {
        if (e instanceof MaterialsException) {
            MaterialsException exception = (MaterialsException) e;
            // Error codes 4 and -4 share one message and 1001 has its own. Any other code, or any
            // exception that is not a MaterialsException, gets the same fallback message.
            if (exception.getErrorCode() == 4 || exception.getErrorCode() == -4) {
                // postValue lets this callback run off the main thread.
                SoundEffectColumnViewModel.getMessageLiveData(viewModel)
                    .postValue(viewModel.getApplication().getString(R.string.result_illegal));
            } else if (exception.getErrorCode() == 1001) {
                SoundEffectColumnViewModel.getMessageLiveData(viewModel)
                    .postValue(viewModel.getApplication().getString(R.string.text_to_audio_error_7));
            } else {
                SoundEffectColumnViewModel.getMessageLiveData(viewModel)
                    .postValue(viewModel.getApplication().getString(R.string.text_to_audio_error_8));
            }
        } else {
            SoundEffectColumnViewModel.getMessageLiveData(viewModel)
                .postValue(viewModel.getApplication().getString(R.string.text_to_audio_error_8));
        }
    }

    @Override
    public void onFinish(Object object) {
        // The cast throws ClassCastException if the result is not a MaterialsCutColumnResp.
        SoundEffectColumnViewModel.handleColumnResponse(viewModel, (MaterialsCutColumnResp) object);
    }

    @Override
    public void onUpdate(Object object) {
        // Updates take the same path as completion, so each one replaces the column contents
        // posted before.
        SoundEffectColumnViewModel.handleColumnResponse(viewModel, (MaterialsCutColumnResp) object);
    }
}
