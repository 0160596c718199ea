/*
 * Keeps ten equalizer band gains for the selected audio asset and maps them to and from numbered
 * presets. applyPreset copies a preset table from AudioParameters into the gain fields and posts
 * its index. loadBands reads the asset's stored gains, works out which preset they equal and posts
 * that index. saveBands hands the current gains to the asset's lane. The fields are the only
 * storage for the gains, and setGains and getGains pack them in band order.
 */
package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.AudioParameters;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.Arrays;

/**
 * ViewModel of equalizer settings
 */
public class EqualizerViewModel extends AndroidViewModel {
    /**
     * TAG
     */
    private static final String TAG = "e";

    /**
     * Holds the preset index posted by applyPreset and loadBands: 0 to 7 for named presets, 8
     * for custom gains, -1 for none or default.
     */
    private MutableLiveData<Integer> presetLiveData = new MutableLiveData<>();

    /**
     * Must be set through setEditViewModel before saveBands or loadBands, which use it
     * without a null check.
     */
    private EditPreviewViewModel session;

    /**
     * One field per band, filled from array positions 0 to 9 by setGains in the order of the
     * setters below.
     */
    private int band1Gain;
    private int band2Gain;
    private int band3Gain;
    private int band4Gain;
    private int band5Gain;
    private int band6Gain;
    private int band7Gain;
    private int band8Gain;
    private int band9Gain;
    private int band10Gain;

    public void setBand31(int band1Gain) {
        this.band1Gain = band1Gain;
    }

    public void setBand62(int band2Gain) {
        this.band2Gain = band2Gain;
    }

    public void setBand125(int band3Gain) {
        this.band3Gain = band3Gain;
    }

    public void setBand250(int band4Gain) {
        this.band4Gain = band4Gain;
    }

    public void setBand500(int band5Gain) {
        this.band5Gain = band5Gain;
    }

    public void setBand1k(int band6Gain) {
        this.band6Gain = band6Gain;
    }

    public void setBand2k(int band7Gain) {
        this.band7Gain = band7Gain;
    }

    public void setBand4k(int band8Gain) {
        this.band8Gain = band8Gain;
    }

    public void setBand8k(int band9Gain) {
        this.band9Gain = band9Gain;
    }

    public void setBand16k(int band10Gain) {
        this.band10Gain = band10Gain;
    }

    public int getBand31() {
        return band1Gain;
    }

    public int getBand62() {
        return band2Gain;
    }

    public int getBand125() {
        return band3Gain;
    }

    public int getBand250() {
        return band4Gain;
    }

    public int getBand500() {
        return band5Gain;
    }

    public int getBand1k() {
        return band6Gain;
    }

    public int getBand2k() {
        return band7Gain;
    }

    public int getBand4k() {
        return band8Gain;
    }

    public int getBand8k() {
        return band9Gain;
    }

    public int getBand16k() {
        return band10Gain;
    }

    public EqualizerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Update the equalizer session
     *
     * @param session
     */
    public void setEditViewModel(EditPreviewViewModel session) {
        this.session = session;
    }

    /**
     * Change band gain; invalid input falls back to the default gains
     *
     * @param gains
     */
    private void setGains(int[] gains) {
        // A null array or one of the wrong length is replaced by the default table, so loadBands
        // can pass a null stored array straight through.
        if (gains == null || gains.length != AudioParameters.EQUALIZER_PARAMS_LENGTH) {
            gains = AudioParameters.EQUALIZER_DEFAULT_VALUE;
        }

        setBand31(gains[0]);

        setBand62(gains[1]);

        setBand125(gains[2]);

        setBand250(gains[3]);

        setBand500(gains[4]);

        setBand1k(gains[5]);

        setBand2k(gains[6]);

        setBand4k(gains[7]);

        setBand8k(gains[8]);

        setBand16k(gains[9]);
    }

    /**
     * Obtain the gain values of all frequency bands.
     *
     * @return int[] gains
     */
    private int[] getGains() {
        // A new array is built on each call, so a caller may change it without touching the
        // fields.
        return new int[]{getBand31(), getBand62(), getBand125(), getBand250(), getBand500(),
            getBand1k(), getBand2k(), getBand4k(), getBand8k(), getBand16k()};
    }

    /**
     * Apply gain to the asset
     *
     * @return true : success
     */
    public boolean saveBands() {
        // The gains are read before the asset and lane checks, and these are the values the lane
        // receives if both checks pass.
        int[] beforeGains = getGains();
        int[] afterGains = getGains();
        HAEAudioAsset asset = (HAEAudioAsset) session.findSelectedAsset();
        // Returns false and leaves every lane untouched when nothing is selected or the selection
        // is not an audio asset.
        if (asset == null || asset.getType() != HAEAsset.HAEAssetType.AUDIO) {
            return false;
        }
        HAEAudioLane laneAudio = session.getAssetLane();
        if (laneAudio == null) {
            return false;
        }
        // The asset's own index addresses it within the lane that the session returns, and the
        // lane's result is passed back unchanged.
        return laneAudio.changeAssetBalanceGround(asset.getIndex(), beforeGains, afterGains);
    }

    /**
     * Obtain the LiveData of the preset equalizer selected
     *
     * @return presetLiveData
     */
    public MutableLiveData<Integer> getBandsLive() {
        return presetLiveData;
    }

    /**
     * Set Preset equalizer
     *
     * @param index
     */
    public void applyPreset(final int index) {
        // Indices 0 to 7 pick named tables, with 6 and 7 tested out of order. Any other index,
        // including the -1 from loadBands, loads the defaults. The index itself is posted
        // unchanged, so applyPreset(12) loads default gains but posts 12.
        if (index == 0) {
            setGains(AudioParameters.EQUALIZER_POP_VALUE);
        } else if (index == 1) {
            setGains(AudioParameters.EQUALIZER_CLASSICAL_VALUE);
        } else if (index == 2) {
            setGains(AudioParameters.EQUALIZER_JAZZ_VALUE);
        } else if (index == 3) {
            setGains(AudioParameters.EQUALIZER_ROCK_VALUE);
        } else if (index == 4) {
            setGains(AudioParameters.EQUALIZER_RB_VALUE);
        } else if (index == 5) {
            setGains(AudioParameters.EQUALIZER_BALLADS_VALUE);
        } else if (index == 7) {
            setGains(AudioParameters.EQUALIZER_CHINESE_STYLE_VALUE);
        } else if (index == 6) {
            setGains(AudioParameters.EQUALIZER_DANCE_MUSIC_VALUE);
        } else {
            setGains(AudioParameters.EQUALIZER_DEFAULT_VALUE);
        }
        // Posting after setGains lets observers read the new gains through the getters as soon as
        // they are notified.
        presetLiveData.setValue(index);
    }

    /**
     * Read the existing equalizer parameters of the selected asset and apply them.
     */
    public void loadBands() {
        HAEAudioAsset asset = (HAEAudioAsset) session.findSelectedAsset();
        if (asset != null) {
            RequestParas requestParas = asset.getRequestParas();
            // Only an eq module value of 1 means the stored gains are used. Any other value resets
            // to the defaults through applyPreset(-1), which posts -1.
            int equalizerType = requestParas.getEqModule();
            int preset = -1;
            if (equalizerType == 1) {
                int[] sEQLGain = requestParas.getsEQLGain();
                // Absent gains, or gains equal to the default table, keep preset -1. Other gains
                // are compared with each table in turn, and a hand-tuned curve that matches none
                // becomes 8.
                if (sEQLGain != null && !Arrays.equals(AudioParameters.EQUALIZER_DEFAULT_VALUE, sEQLGain)) {
                    if (Arrays.equals(AudioParameters.EQUALIZER_POP_VALUE, sEQLGain)) {
                        preset = 0;
                    } else if (Arrays.equals(AudioParameters.EQUALIZER_CLASSICAL_VALUE, sEQLGain)) {
                        preset = 1;
                    } else if (Arrays.equals(AudioParameters.EQUALIZER_JAZZ_VALUE, sEQLGain)) {
                        preset = 2;
                    } else if (Arrays.equals(AudioParameters.EQUALIZER_ROCK_VALUE, sEQLGain)) {
                        preset = 3;
                    } else if (Arrays.equals(AudioParameters.EQUALIZER_RB_VALUE, sEQLGain)) {
                        preset = 4;
                    } else if (Arrays.equals(AudioParameters.EQUALIZER_BALLADS_VALUE, sEQLGain)) {
                        preset = 5;
                    } else if (Arrays.equals(AudioParameters.EQUALIZER_DANCE_MUSIC_VALUE, sEQLGain)) {
                        preset = 6;
                    } else if (Arrays.equals(AudioParameters.EQUALIZER_CHINESE_STYLE_VALUE, sEQLGain)) {
                        preset = 7;
                    } else {
                        preset = 8;
                    }
                }
                // The preset is posted before the gains are stored, so an observer notified here
                // still reads the previous gains through the getters.
                presetLiveData.setValue(preset);
                setGains(sEQLGain);
            } else {
                applyPreset(-1);
            }
        } else {
            // With no selection, neither the gains nor presetLiveData change.
            SmartLog.i(TAG, "not add");
        }
    }
}
