package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;

/**
 * ViewModel of audio in and out time
 */
public class AudioTimeViewModel extends AndroidViewModel {
    private EditPreviewViewModel session;

    /**
     * Both stay 0 until loadFadeTimes finds a selected asset.
     */
    private int fadeInTimeMs;
    private int fadeOutTimeMs;

    /**
     * Constructor of AudioTimeViewModel
     *
     * @param application
     */
    public AudioTimeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Update the session
     *
     * @param session
     */
    public void setEditViewModel(EditPreviewViewModel session) {
        this.session = session;
    }

    /**
     * Load the duration of the asset in and out
     *
     * @return duration of the selected asset
     */
    public long getDuration() {
        HAEAudioAsset asset = (HAEAudioAsset) session.findSelectedAsset();
        // With no selected asset the fade fields keep their previous values, yet the session
        // duration is still returned.
        if (asset != null) {
            fadeInTimeMs = asset.getFadeInTimeMs();
            fadeOutTimeMs = asset.getFadeOutTimeMs();

        }
        return session.getAssetDuration();
    }

    public int getFadeInTime() {
        return fadeInTimeMs;
    }

    public int getFadeOutTime() {
        return fadeOutTimeMs;
    }

}
