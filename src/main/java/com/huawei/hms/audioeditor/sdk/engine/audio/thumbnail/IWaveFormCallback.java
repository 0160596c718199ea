/*
 * Callback for waveform progress; WaveformManager sends 100 after each file's conversion finishes.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public interface IWaveFormCallback {
    void onProgress(int value);
}
