// Stand-in for the audio-editor UI kit's model-download view model com.huawei.hms.audioeditor.ui.preview.ModelDownloadViewModel2 (the kit can't be had): loads the space-render model through the SDK's model manager.
package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.engine.model.SpaceRenderModel;

public class ModelDownloadViewModel2 extends AndroidViewModel {
    final MutableLiveData<Boolean> downloadSuccessLiveData = new MutableLiveData<>();
    final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    private final LocalModelManager localModelManager = new LocalModelManager(new SpaceRenderModel());

    public ModelDownloadViewModel2(@NonNull Application application) {
        super(application);
    }

    static String getTag() {
        return "ModelDownloadViewModel2";
    }

    static boolean isModelExit(ModelDownloadViewModel2 viewModel) {
        return viewModel.localModelManager.isModelDownload();
    }

    public void loadModel() {
        localModelManager.initEngine(new ModelDownloadCallback(this));
    }
}
