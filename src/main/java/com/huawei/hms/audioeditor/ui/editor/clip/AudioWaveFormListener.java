/*
 * Receives waveform-generation progress from the audio SDK and, on every progress report, asks the
 * activity's editor view model to refresh its track data.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.IWaveFormCallback;

class AudioWaveFormListener implements IWaveFormCallback {

    private final AudioClipsActivity activity;

    public AudioWaveFormListener(AudioClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        AudioClipsActivity.getEditorViewModel(activity).updateTrackData();
    }
}
