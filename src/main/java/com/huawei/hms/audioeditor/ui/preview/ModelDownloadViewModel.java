/*
 * Holds the state of a model download for the UI. loadModel hands a ModelDownloadListener to a
 * LocalModelManager built around a SpaceRenderModel. The listener then fills three LiveData
 * fields, which the UI observes through getLoading, getModelReady and getErrorCode.
 */
package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.engine.model.SpaceRenderModel;

public class ModelDownloadViewModel extends AndroidViewModel {
    private final static String tag = "B";

    private SpaceRenderModel spaceRenderModel = new SpaceRenderModel();

    private LocalModelManager localModelManager = new LocalModelManager(spaceRenderModel);

    private final MutableLiveData<Boolean> startLiveData = new MutableLiveData<>();


    private final MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();

    private final MutableLiveData<String> errorLiveData = new MutableLiveData<>();


    public ModelDownloadViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returned raw so the listener in this package can post to the field, while UI code reads the
     * same field through getLoading.
     */
    public static MutableLiveData startLiveDataOf(final ModelDownloadViewModel viewModel) {
        return viewModel.startLiveData;
    }

    public static MutableLiveData successLiveDataOf(final ModelDownloadViewModel viewModel) {
        return viewModel.successLiveData;
    }

    public static MutableLiveData errorLiveDataOf(final ModelDownloadViewModel viewModel) {
        return viewModel.errorLiveData;
    }

    public static String getTag() {
        return tag;
    }

    /**
     * Each call builds a fresh listener bound to this view model, so every download attempt
     * reports into the same three LiveData fields.
     */
    public void loadModel() {
        localModelManager.initEngine(new ModelDownloadListener(this));
    }

    public MutableLiveData<String> getErrorCode() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getModelReady() {
        return successLiveData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return startLiveData;
    }
}
