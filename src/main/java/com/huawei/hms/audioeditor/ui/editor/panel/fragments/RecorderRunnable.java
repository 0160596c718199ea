/*
 * Posts one of two recording-UI updates of the recorder panel as a Runnable. Type 0 calls
 * updateRecordingUi and every other value calls resetRecordingUi.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

public final class RecorderRunnable implements Runnable {
    public final int type;
    public final AudioRecorderPanelFragment fragment;
    public RecorderRunnable(AudioRecorderPanelFragment audioRecorderPanelFragment, int i) {
        this.type = i;
        this.fragment = audioRecorderPanelFragment;
    }
    @Override
    public final void run() {
        // Both fields are final and set at construction, so the chosen update is fixed when the
        // runnable is posted.
        int i = this.type;
        AudioRecorderPanelFragment audioRecorderPanelFragment = this.fragment;
        switch (i) {
            case 0:
                AudioRecorderPanelFragment.updateRecordingUi(audioRecorderPanelFragment);
                break;
            default:
                AudioRecorderPanelFragment.resetRecordingUi(audioRecorderPanelFragment);
                break;
        }
    }
}
