package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutColumn;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsCutColumnEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutColumnResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the view model class for sound effect categories.
 */
public class SoundEffectColumnViewModel extends AndroidViewModel {

    /**
     * The activity is used for obtaining SoundEffectContentViewModel.
     */
    public FragmentActivity activity;

    private MutableLiveData<MaterialsCutContent> selectedContent = new MutableLiveData<>();

    private MutableLiveData<List<MaterialsCutContent>> columnContents = new MutableLiveData<>();

    private final MutableLiveData<String> messageText = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Constructor.
     *
     * @param application Global context information of the process
     */
    public SoundEffectColumnViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Handles a column response on behalf of the given view model.
     *
     * @param viewModel the view model
     * @param resp the column response
     */
    public static void handleColumnResponse(SoundEffectColumnViewModel viewModel, MaterialsCutColumnResp resp) {
        viewModel.handleColumns(resp);
    }

    /**
     * Obtains the message LiveData of the given view model.
     *
     * @param viewModel the view model
     * @return LiveData
     */
    public static MutableLiveData getMessageLiveData(SoundEffectColumnViewModel viewModel) {
        return viewModel.messageText;
    }

    /**
     * Method of setting activity
     *
     * @param activity The activity used for obtaining SoundEffectContentViewModel
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the columns under the given menu.
     *
     * @param curTitle material menu id
     */
    public void loadColumns(String curTitle) {
        // Needs activity set through setActivity first, otherwise the provider fails. The content
        // model is scoped to that activity, so fragments in it share one instance.
        SoundEffectContentViewModel contentViewModel =
            new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(SoundEffectContentViewModel.class);
        // Loading is set to true here, but neither the success path nor the error path shown here
        // clears it.
        loading.postValue(true);
        MaterialsCutColumnEvent event = new MaterialsCutColumnEvent();
        event.setMaterialMenuId(curTitle);
        MaterialsCloudDataManager.getColumnsByFatherColumnId(event, new ColumnCallbackListener(this));
    }

    private void handleColumns(MaterialsCutColumnResp resp) {
        List<MaterialsCutColumn> materialsCutColumnList = resp.getMaterialsCutColumnList();
        // A null or empty column list posts nothing, so observers keep their previous value.
        if (materialsCutColumnList != null && materialsCutColumnList.size() > 0) {
            List<MaterialsCutContent> columnList = new ArrayList<>();
            for (MaterialsCutColumn adapter : materialsCutColumnList) {
                // Each column, and each of its children, is recast as a MaterialsCutContent. Only
                // the id and name are carried over, so the children list is one level deep.
                MaterialsCutContent materialsCutContent = new MaterialsCutContent();
                materialsCutContent.setContentId(adapter.getColumnId());
                materialsCutContent.setContentName(adapter.getColumnName());
                if (adapter.getChildren() != null) {
                    List<MaterialsCutContent> childrenContentList = new ArrayList<>();
                    for (MaterialsCutColumn children : adapter.getChildren()) {
                        MaterialsCutContent childrenMaterialsCutContent = new MaterialsCutContent();
                        childrenMaterialsCutContent.setContentId(children.getColumnId());
                        childrenMaterialsCutContent.setContentName(children.getColumnName());
                        childrenContentList.add(childrenMaterialsCutContent);
                    }
                    materialsCutContent.setChildren(childrenContentList);
                }
                columnList.add(materialsCutContent);
                // Posting inside the loop republishes the growing list after each column. Because
                // postValue delivers only the latest value, observers may see just the final
                // state.
                columnContents.postValue(columnList);
                // This is a fixed id compared with equals, so a column without an id throws
                // NullPointerException here.
                if (adapter.getColumnId().equals("110000000000000013")) {
                    if (adapter.getContents() != null && adapter.getContents().size() > 0) {
                        // When this column carries contents, they replace the column list in the
                        // LiveData and the loop stops. Later columns are then never added.
                        columnContents.postValue(adapter.getContents());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Obtain the column content LiveData.
     *
     * @return LiveData
     */
    public MutableLiveData<List<MaterialsCutContent>> getColumnContents() {
        return columnContents;
    }

    /**
     * Select content.
     *
     * @param content materials on the preview page.
     */
    public void selectContent(MaterialsCutContent content) {
        // Posted asynchronously, so a read made right after this call may still return the
        // previous selection.
        selectedContent.postValue(content);
    }

    /**
     * Obtain the Message LiveData.
     *
     * @return LiveData
     */
    public MutableLiveData<String> getMessage() {
        return messageText;
    }

    /**
     * Obtains the loading status LiveData.
     *
     * @return loading
     */
    public MutableLiveData<Boolean> getLoadingState() {
        return loading;
    }

    /**
     * Obtains the LiveData of the content selected by the user on the preview page.
     *
     * @return content
     */
    public MutableLiveData<MaterialsCutContent> getSelectedContent() {
        return selectedContent;
    }
}
