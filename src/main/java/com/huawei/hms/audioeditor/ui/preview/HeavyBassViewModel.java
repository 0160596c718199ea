/*
 * Offers a two-item bass choice, off or on, and marks the item that matches the selected asset.
 * loadStyles builds items with strengths 0 and 1 and calls loadSelectionFromAsset to copy the
 * asset's getLbaModule value into selectedIndexLiveData. It then selects the item whose strength
 * equals that value and posts the new list. The session must be set first, since it is read
 * without a null check.
 */
package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.SoundFieldCommonStyleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel of heavy bass settings
 */
public class HeavyBassViewModel extends AndroidViewModel {
    /**
     * TAG
     */
    private static final String TAG = "j";


    private EditPreviewViewModel session;

    /**
     * Constructor of HeavyBassViewModel
     *
     * @param application
     */
    public HeavyBassViewModel(@NonNull Application application) {
        super(application);
        // Field initializers run before this body, so appContext is assigned after both LiveData
        // fields exist, whatever their place in the class.
        appContext = application.getApplicationContext();
    }

    /**
     * Update the session
     *
     * @param session session
     */
    public void setEditViewModel(EditPreviewViewModel session) {
        this.session = session;
    }

    public MutableLiveData<List<SoundFieldCommonStyleBean>> styleListLive = new MutableLiveData<>();

    /**
     * Starts at 0 so the unboxing comparison in loadStyles never sees null.
     */
    public MutableLiveData<Integer> selectedIndexLiveData = new MutableLiveData<>(0);

    private Context appContext;

    public void loadStyles() {
        ArrayList<SoundFieldCommonStyleBean> presets = new ArrayList<>();
        // If the stored value is neither 0 nor 1, for example 2, the loop below deselects both
        // items, this default one included.
        presets.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string._none), R.drawable.icon_list_none, 0,true));
        presets.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string.heavy_bass), R.drawable.icon_style_zdy, 1,false));
        loadSelectionFromAsset();
        for (int i = 0; i < presets.size(); i++) {
            if (presets.get(i).getStrength() == selectedIndexLiveData.getValue()) {
                presets.get(i).setSelected(true);
            }else {
                presets.get(i).setSelected(false);
            }
        }
        styleListLive.setValue(presets);
    }

    public void setSelectedIndex(int index) {
        selectedIndexLiveData.setValue(index);
    }

    public void loadSelectionFromAsset() {
        HAEAudioAsset asset = (HAEAudioAsset) session.findSelectedAsset();
        if (asset != null) {
            setSelectedIndex(asset.getRequestParas().getLbaModule());
        } else {
            // With no asset the selection falls back to 0, so loadStyles marks the off item.
            setSelectedIndex(0);
            SmartLog.e(TAG,"Does not select asset");

        }

    }
}
