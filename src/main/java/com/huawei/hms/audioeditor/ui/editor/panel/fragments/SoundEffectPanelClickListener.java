/*
 * Sends clicks on the sound effect panel's back and confirm buttons to the fragment: mode 0 means
 * back and any other mode means confirm. The clicked view is passed along unchanged.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class SoundEffectPanelClickListener implements View.OnClickListener {
    public final int mode;
    public final SoundEffectPanelFragment fragment;

    public SoundEffectPanelClickListener(SoundEffectPanelFragment soundEffectPanelFragment, int mode) {
        this.mode = mode;
        this.fragment = soundEffectPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        SoundEffectPanelFragment soundEffectPanelFragment = this.fragment;
        switch (mode) {
            case 0:
                SoundEffectPanelFragment.onBackClick(soundEffectPanelFragment, view);
                return;
            // With no case 1, every nonzero mode confirms.
            default:
                SoundEffectPanelFragment.onConfirmClick(soundEffectPanelFragment, view);
                return;
        }
    }
}
