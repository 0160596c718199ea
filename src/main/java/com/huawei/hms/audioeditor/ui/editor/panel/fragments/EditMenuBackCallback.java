/*
 * Back-press handler that navigates the volume and speed panel's navigation controller to the
 * audio edit menu.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.activity.OnBackPressedCallback;

import com.huawei.hms.audioeditor.ui.R;

class EditMenuBackCallback extends OnBackPressedCallback {
    final AudioVolumeSpeedPanelFragment fragment;

    public EditMenuBackCallback(AudioVolumeSpeedPanelFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        AudioVolumeSpeedPanelFragment.getNavController(fragment).navigate(R.id.audioEditMenuFragment);
    }
}
