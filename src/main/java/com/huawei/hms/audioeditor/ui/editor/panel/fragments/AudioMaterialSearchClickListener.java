/*
 * Routes clicks on the search panel's controls to static handlers on the fragment, by mode: 0
 * searches, 1 goes back, and every other mode clears. The mode is fixed per instance, so each
 * control needs its own listener built with its own number.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class AudioMaterialSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioMaterialSearchPanelFragment fragment;

    public AudioMaterialSearchClickListener(AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment, int mode) {
        this.mode = mode;
        this.fragment = audioMaterialSearchPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment = this.fragment;
        switch (mode) {
            case 0:
                AudioMaterialSearchPanelFragment.onSearchClick(audioMaterialSearchPanelFragment, view);
                return;
            case 1:
                AudioMaterialSearchPanelFragment.onBackClick(audioMaterialSearchPanelFragment, view);
                return;
            // Any mode other than 0 or 1 falls through to here, so an unlisted mode clears the
            // search.
            default:
                AudioMaterialSearchPanelFragment.onClearClick(audioMaterialSearchPanelFragment, view);
                return;
        }
    }
}
