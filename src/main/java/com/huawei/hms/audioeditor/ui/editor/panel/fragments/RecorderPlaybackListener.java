/*
 * Listens to playback of a recording in the recorder panel. Progress callbacks hop to the UI
 * thread to store the elapsed time and feed the volume view. Finishing clears the fragment's
 * playing flag and posts a PanelStartRunnable of type 1... of type 0 to the UI thread.
 * runStopUpdate restores the play and view state that the fragment had saved.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.common.recorder.RecorderListener;

class RecorderPlaybackListener implements RecorderListener {
    final AudioRecorderPanelFragment fragment;

    public RecorderPlaybackListener(AudioRecorderPanelFragment audioRecorderPanelFragment) {
        this.fragment = audioRecorderPanelFragment;
    }

    /**
     * Static entry to the private restore, for callers outside this class.
     */
    public static void runStopUpdate(RecorderPlaybackListener listener) {
        listener.restoreAfterStop();
    }

    private void restoreAfterStop() {
        AudioRecorderPanelFragment.restorePlayState(this.fragment,
                AudioRecorderPanelFragment.getSavedPlayState(this.fragment));
        AudioRecorderPanelFragment.restoreViewState(this.fragment,
                AudioRecorderPanelFragment.getSavedViewState(this.fragment));
    }

    @Override
    public void onProgress(int frameVolume, float playDurationMillis) {
        SmartLog.d("AudioRecorderPanelFragment", "play volDb--->" + frameVolume);
        // Skipped when the fragment has no activity, so samples that arrive then are dropped.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(
                    () -> updateVolumeLevel(playDurationMillis, frameVolume));
        }
    }

    private void updateVolumeLevel(float playDurationMillis, int frameVolume) {
        // Truncates the float milliseconds to a long; for example, 1234.9 becomes 1234.
        AudioRecorderPanelFragment.setPlayDuration(this.fragment, (long) playDurationMillis);
        AudioRecorderPanelFragment.getVolumeView(this.fragment).addSample(frameVolume);
    }

    @Override
    public void onFinish() {
        // The flag is cleared on the calling thread, before the UI-thread work is posted.
        AudioRecorderPanelFragment.setPlaying(this.fragment, false);
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity()
                    .runOnUiThread(new PanelStartRunnable(this, 0));
        }
    }
}
