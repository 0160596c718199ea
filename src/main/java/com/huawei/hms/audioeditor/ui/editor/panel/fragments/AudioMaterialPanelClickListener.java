/*
 * One click listener class serves three buttons of the material panel, picked by the mode given at
 * construction. Mode 0 runs search, mode 1 runs back, and any other value runs retry. Each path
 * passes the clicked view to a static handler on the fragment.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class AudioMaterialPanelClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioMaterialPanelFragment fragment;

    public AudioMaterialPanelClickListener(AudioMaterialPanelFragment audioMaterialPanelFragment, int mode) {
        this.mode = mode;
        this.fragment = audioMaterialPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AudioMaterialPanelFragment audioMaterialPanelFragment = this.fragment;
        switch (mode) {
            case 0:
                AudioMaterialPanelFragment.onSearchClick(audioMaterialPanelFragment, view);
                return;
            case 1:
                AudioMaterialPanelFragment.onBackClick(audioMaterialPanelFragment, view);
                return;
            // Every mode except 0 and 1 lands here, so an unlisted mode acts as retry.
            default:
                AudioMaterialPanelFragment.onRetryClick(audioMaterialPanelFragment, view);
                return;
        }
    }
}
