/*
 * Builds the list of environment effects for the picker and marks the one the selected audio asset
 * uses. loadEnvironments refills a reused list with five fixed options, keyed by strengths -1 to
 * 3. It then calls selectCurrentEnvironment to put the matching option into
 * selectedEnvironmentLiveData, flags that option and posts the list. setEditViewModel must run
 * first, because both methods read the session without a null check.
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
 * ViewModel of environment audio effect parameters
 */
public class EnvironmentViewModel extends AndroidViewModel {
    /**
     * TAG
     */
    private static final String TAG = "h";

    private EditPreviewViewModel session;

    private List<SoundFieldCommonStyleBean> environments;
    public MutableLiveData<List<SoundFieldCommonStyleBean>> environmentListLive = new MutableLiveData<>();

    public MutableLiveData<SoundFieldCommonStyleBean> selectedEnvironmentLiveData = new MutableLiveData<>();
    private Context appContext;


    public EnvironmentViewModel(@NonNull Application application) {
        super(application);
        appContext = application.getApplicationContext();

    }

    /**
     * Update the environment parameters session
     *
     * @param session session
     */
    public void setEditViewModel(EditPreviewViewModel session) {
        this.session = session;
    }

    /**
     * Clearing rather than reallocating keeps the same list object, so the value
     * environmentListLive already holds is refilled in place.
     */
    public void loadEnvironments() {
        if (environments == null) {
            environments = new ArrayList<>();
        } else {
            environments.clear();
        }
        // Only the none option starts selected, and it stays so when selectedEnvironmentLiveData
        // holds no value, because the loop below is then skipped.
        environments.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string._none), R.drawable.icon_list_none, -1, true));
        environments.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string.environment_gb), R.drawable.icon_guangbo, 0, false));
        environments.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string.environment_tel), R.drawable.ic_phone, 1, false));
        environments.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string.environment_sx), R.drawable.icon_shuixia, 2, false));
        environments.add(new SoundFieldCommonStyleBean(appContext.getResources().getString(R.string.environment_cd), R.drawable.icon_liushengji, 3, false));
        selectCurrentEnvironment();
        // Matching by strength rather than by object lets a bean kept from an earlier call pick
        // its new equivalent.
        if (selectedEnvironmentLiveData != null && selectedEnvironmentLiveData.getValue() != null){
            for (int i = 0; i < environments.size(); i++) {
                if (environments.get(i).getStrength() == selectedEnvironmentLiveData.getValue().getStrength()) {
                    environments.get(i).setSelected(true);
                }else {
                    environments.get(i).setSelected(false);
                }
            }
        }
        environmentListLive.setValue(environments);
    }

    /**
     * Select the environment matching the selected asset
     *
     */
    public void selectCurrentEnvironment() {
        HAEAudioAsset asset = (HAEAudioAsset) session.findSelectedAsset();
        if (asset != null) {
            for (int i = 0; i < environments.size(); i++) {
                // Matches within a small tolerance, so type 2 selects the option of strength 2; a
                // type with no option, such as 7, leaves the earlier value in
                // selectedEnvironmentLiveData.
                if (Math.abs(environments.get(i).getStrength() - asset.getRequestParas().getEnvironmentType()) <
                        1e-07F) {
                    selectedEnvironmentLiveData.setValue(environments.get(i));
                }
            }
        }else {
            SmartLog.e(TAG,"Does not select asset");
        }
    }

}
