/*
 * Applies noise reduction to a whole audio file, built on NoiseReductionBase with the constructor
 * flag true and the "NoiseReduction" analytics event. Callers turn the effect on or off with
 * setDeNoising, start the work with applyAudioFile and stop it with cancel, which only raises the
 * inherited cancelled flag.
 */
package com.huawei.hms.audioeditor.sdk;

import androidx.annotation.NonNull;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventNoiseReductionInfo;
import com.huawei.hms.audioeditor.sdk.noisereduction.NoiseReductionBase;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class HAENoiseReductionFile extends NoiseReductionBase {
    public HAENoiseReductionFile() {
        super(true);
        this.eventId = "NoiseReduction";
        this.eventInfo = new EventNoiseReductionInfo();
    }

    @KeepOriginal
    public void setDeNoising(boolean deNoising) {
        // A change made while a file is being processed is dropped with an error log rather than
        // queued, so the enabled state stays fixed for the duration of the run.
        if (isWorking()) {
            SmartLog.e("HAENoiseReductionFile", "file is transferring, pls try it later");
        } else {
            setEnabled(deNoising);
        }
    }

    @KeepOriginal
    public void applyAudioFile(@NonNull String inPath, String outputDir, String fileName, ChangeSoundCallback callback) {
        // Passes the application context from HAEApplication, so callers never supply a Context of
        // their own.
        startProcess(HAEApplication.getInstance().getAppContext(), inPath, outputDir, fileName, callback);
    }

    @KeepOriginal
    public void cancel() {
        SmartLog.d("NoiseReductionBase", "cancel()");
        cancelled = true;
    }
}
