package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.NoiseReductionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel of ReduceNoiseViewModel.
 */
public class ReduceNoiseViewModel extends AndroidViewModel {
    /**
     * Menu List information collection.
     */
    public MutableLiveData<List<NoiseReductionBean>> optionsLiveData = new MutableLiveData<>();

    /**
     * Noise reduction state of the selected asset (1: on, 0: off).
     */
    public MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();

    private List<NoiseReductionBean> options;
    private Context appContext;

    private EditPreviewViewModel session;

    /**
     * ReduceNoiseViewModel Constructor.
     *
     * @param application application
     */
    public ReduceNoiseViewModel(@NonNull Application application) {
        super(application);
        appContext = application.getApplicationContext();
    }

    /**
     * Update the session.
     *
     * @param session session
     */
    public void setSession(EditPreviewViewModel session) {
        this.session = session;
    }

    /**
     * Set noise reduction for all assets of all audio lanes.
     *
     * @param noiseEnable Whether to denoise
     * @return always true
     */
    public boolean setReduceNoiseForAll(boolean noiseEnable) {
        // Every asset on every audio lane is switched. Individual results from addAssetReduceNoise
        // are ignored, so this returns true even if some calls fail.
        List<HAEAudioLane> allAudioLane = session.getTimeLine().getAllAudioLane();
        for (int j = 0; j < allAudioLane.size(); j++) {
            for (HAEAsset asset : allAudioLane.get(j).getAssets()) {
                allAudioLane.get(j).addAssetReduceNoise(asset.getIndex(), noiseEnable);
            }
        }
        return true;
    }

    /**
     * Set noise reduction for the selected asset
     *
     * @param noiseEnable Whether to denoise
     * @return whether the denoise status was set successfully
     */
    public boolean setReduceNoise(boolean noiseEnable) {
        // Assumes that getAssetLane returns the lane of the selected asset; it is not
        // null-checked here.
        HAEAsset selectedAsset = session.findSelectedAsset();
        if (selectedAsset == null || selectedAsset.getType() != HAEAsset.HAEAssetType.AUDIO) {
            return false;
        }
        return session.getAssetLane().addAssetReduceNoise(selectedAsset.getIndex(), noiseEnable);
    }

    /**
     * Load the noise reduction state of the selected asset.
     */
    public void loadReduceNoiseState() {
        HAEAsset asset = session.findSelectedAsset();
        // Without a selected audio asset, stateLiveData keeps its previous value.
        if (asset == null || asset.getType() != HAEAsset.HAEAssetType.AUDIO || !(asset instanceof HAEAudioAsset)) {
            return;
        }
        boolean reduceNoise = ((HAEAudioAsset) asset).isReduceNoise();
        stateLiveData.setValue(reduceNoise ? 1 : 0);
    }

    /**
     * Load the list of noise reduction models.
     */
    public void loadOptions() {
        if (options == null) {
            options = new ArrayList<>();
        }

        // The options are built only once; later calls return early without posting them again.
        if (options.size() > 0) {
            return;
        }

        // List position 0 is the none entry and position 1 is noise reduction.
        options.add(new NoiseReductionBean(appContext.getResources().getString(R.string._none), R.drawable.icon_list_none));
        options.add(new NoiseReductionBean(appContext.getResources().getString(R.string.reduce_noise), R.drawable.icon_audio_volume_speed));

        optionsLiveData.setValue(options);
    }
}
