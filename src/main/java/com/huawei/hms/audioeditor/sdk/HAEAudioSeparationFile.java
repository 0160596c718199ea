package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudCallBack;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

/**
 * cloud voice Separation file
 *
 */
public class HAEAudioSeparationFile {
    /**
     * Each instance has its own separation implementation, so cancel only stops tasks started
     * through this instance.
     */
    public AudioSeparationImpl audioSeparation = new AudioSeparationImpl();

    /**
     * Constructor does nothing.
     *
     */
    @KeepOriginal
    public HAEAudioSeparationFile() {

    }

    /**
     * Start the separation tasks for the input files.
     *
     * @param localModelFile Configuration file
     * @param localAudioFile Local audio files that require voice segmentation
     * @param outputPath Output path
     * @param callBack Task result callback
     */
    @KeepOriginal
    public void startSeparationTasks(String localModelFile, String localAudioFile, String outputPath, AudioSeparationCallBack callBack) {
        // Delegates directly with no argument or network checks; those are left to the
        // implementation.
        audioSeparation.startSeparationWithOutput(localModelFile, localAudioFile, outputPath, callBack);
    }

    /**
     * Terminate the server tasks initiated locally.
     *
     */
    @KeepOriginal
    public void cancel() {
        // Takes no task id; stops whatever this instance's implementation is running.
        audioSeparation.cancelSeparation();
    }

    /**
     * Set cloud separation sound channel objects.
     *
     * @param instruments instrument list to be set
     */
    @KeepOriginal
    public void setInstruments(List<String> instruments) {
        // Instruments set here apply to the separations this instance starts afterwards.
        audioSeparation.setInstruments(instruments);
    }

    /**
     * Get available sound channels.
     *
     * @param callBack This is response callback.
     */
    @KeepOriginal
    public void getInstruments(SeparationCloudCallBack callBack) {
        audioSeparation.getInstruments(callBack);
    }
}
