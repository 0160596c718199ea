/*
 * Builds the list of surround options and marks the one the selected audio asset uses.
 * loadSoundFields refills a reused list with five fixed options and calls loadSelectedSurround,
 * which puts a bean holding the asset's surround type into selectedLiveData. It then flags each
 * option whose strength equals that type and posts the list. setEditViewModel must be called
 * first, as both methods read the session without a null check.
 */
package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.SoundFieldCommonStyleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel of audio surrounding effect parameters.
 */
public class SurroundViewModel extends AndroidViewModel {
    /**
     * TAG.
     */
    private static final String TAG = "m";

    private EditPreviewViewModel session;
    public MutableLiveData<List<SoundFieldCommonStyleBean>> soundFieldListLive = new MutableLiveData<>();

    public MutableLiveData<SoundFieldCommonStyleBean> selectedLiveData = new MutableLiveData<>();
    private List<SoundFieldCommonStyleBean> options;
    private Context appContext;

    /**
     * Constructor of SurroundViewModel.
     *
     * @param application application
     */
    public SurroundViewModel(@NonNull Application application) {
        super(application);
        appContext = application.getApplicationContext();

    }

    /**
     * Change session.
     *
     * @param session session
     */
    public void setEditViewModel(EditPreviewViewModel session) {
        this.session = session;
    }

    /**
     * Load surround modes.
     */
    public void loadSoundFields() {
        if (options == null) {
            options = new ArrayList<>();
        } else {
            options.clear();
        }
        // Options are in display order, not strength order: none at -1, then 2, 0, 1 and 3. Only
        // none starts selected.
        options.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string._none), R.drawable.icon_list_none, -1, true));
        options.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string.sound_2), R.drawable.icon_soundground_lingting, 2, false));
        options.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string.sound_0), R.drawable.icon_soundground_kuanguang, 0, false));
        options.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string.sound_1), R.drawable.icon_soundground_qianzhi, 1, false));
        options.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string.sound_3), R.drawable.icon_soundground_hongda, 3, false));

        loadSelectedSurround();
        // With no asset and no earlier value, the loop is skipped and none stays selected. A value
        // kept from an earlier call still drives the match.
        if (selectedLiveData != null && selectedLiveData.getValue() != null){
            for (int i = 0; i < options.size(); i++) {
                // Compares int strengths directly, so a surround type with no option, such as 5,
                // leaves every option unselected, none included.
                if (options.get(i).getStrength() == selectedLiveData.getValue().getStrength()) {
                    options.get(i).setSelected(true);
                }else {
                    options.get(i).setSelected(false);
                }
            }
        }

        soundFieldListLive.setValue(options);
    }

    /**
     * Load the surround type of the selected asset.
     */
    public void loadSelectedSurround() {
        HAEAudioAsset asset = (HAEAudioAsset) session.findSelectedAsset();
        if (asset != null) {
            RequestParas requestParas = asset.getRequestParas();
            // Only the strength is set on this bean, since loadSoundFields uses it purely as a match
            // key.
            SoundFieldCommonStyleBean soundFieldCommonStyleBean = new SoundFieldCommonStyleBean();
            soundFieldCommonStyleBean.setStrength(requestParas.getSurroundType());
            // A new bean is posted on each call, so observers are notified even when the type has
            // not changed.
            selectedLiveData.setValue(soundFieldCommonStyleBean);
        } else {
            SmartLog.e(TAG, "Does not select asset");
        }
    }
}
