// The audio-editor UI kit's listener of one material download (the kit can't be had): progress, the downloaded file
// and failures go to the page's LiveData.
package com.huawei.hms.audioeditor.ui.preview;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadListener;
import com.huawei.hms.audioeditor.ui.common.bean.DownloadProgress;

import java.io.File;

class DownloadCallbackListener implements MaterialsDownloadListener {
    private final SoundEffectContentViewModel viewModel;
    private final DownloadProgress progress;
    private final MaterialsCutContent content;

    DownloadCallbackListener(SoundEffectContentViewModel viewModel, DownloadProgress progress,
        MaterialsCutContent content) {
        this.viewModel = viewModel;
        this.progress = progress;
        this.content = content;
    }

    @Override
    public void onDownloading(int percent) {
        progress.setProgress(percent);
        SoundEffectContentViewModel.getDownloadingItemLiveData(viewModel).postValue(progress);
    }

    @Override
    public void onDownloadSuccess(File file) {
        content.setLocalPath(file.getPath());
        SoundEffectContentViewModel.getDownloadedItemLiveData(viewModel).postValue(progress);
    }

    @Override
    public void onDownloadFailed(Exception e) {
        SoundEffectContentViewModel.getItemsLiveData(viewModel).postValue(progress);
    }
}
