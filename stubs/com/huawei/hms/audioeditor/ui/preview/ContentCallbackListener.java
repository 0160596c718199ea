// The audio-editor UI kit's answer handler of a material page request (the kit can't be had): a page is shown, an
// error shows as an empty page with the error text.
package com.huawei.hms.audioeditor.ui.preview;

import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutContentResp;
import com.huawei.hms.audioeditor.ui.R;

class ContentCallbackListener implements CloudCallBackListener<Object> {
    private final SoundEffectContentViewModel viewModel;

    ContentCallbackListener(SoundEffectContentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFinish(Object result) {
        SoundEffectContentViewModel.processContentResponse(viewModel, (MaterialsCutContentResp) result,
            R.string.filter_no_result);
    }

    @Override
    public void onUpdate(Object result) {
        SoundEffectContentViewModel.processContentResponse(viewModel, (MaterialsCutContentResp) result,
            R.string.filter_no_result);
    }

    @Override
    public void onError(Exception e) {
        SoundEffectContentViewModel.processContentResponse(viewModel, new MaterialsCutContentResp(),
            R.string.text_to_audio_error_8);
    }
}
