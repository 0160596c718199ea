/*
 * Maps each recorder panel button to a fragment handler through a mode fixed at construction: 0
 * record, 1 back, 2 confirm, 3 pause, and any other value cancel. The listener holds only the mode
 * and the fragment, so one instance can handle repeated clicks on the same button.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class AudioRecorderPanelClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioRecorderPanelFragment fragment;

    public AudioRecorderPanelClickListener(AudioRecorderPanelFragment audioRecorderPanelFragment, int mode) {
        this.mode = mode;
        this.fragment = audioRecorderPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AudioRecorderPanelFragment audioRecorderPanelFragment = this.fragment;
        switch (mode) {
            case 0:
                AudioRecorderPanelFragment.onRecordClick(audioRecorderPanelFragment, view);
                return;
            case 1:
                AudioRecorderPanelFragment.onBackClick(audioRecorderPanelFragment, view);
                return;
            case 2:
                AudioRecorderPanelFragment.onConfirmClick(audioRecorderPanelFragment, view);
                return;
            case 3:
                AudioRecorderPanelFragment.onPauseClick(audioRecorderPanelFragment, view);
                return;
            // Every mode above 3, and any negative mode, is treated as cancel.
            default:
                AudioRecorderPanelFragment.onCancelClick(audioRecorderPanelFragment, view);
                return;
        }
    }
}
