/*
 * Intercepts the system back press on the effect screen and navigates the fragment's controller
 * directly to the edit menu destination, rather than letting the default back handling run.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.activity.OnBackPressedCallback;

import com.huawei.hms.audioeditor.ui.R;

class AudioEffectBackPressedCallback extends OnBackPressedCallback {
    final AudioEffectFragment fragment;

    public AudioEffectBackPressedCallback(AudioEffectFragment audioEffectFragment, boolean enabled) {
        // The enabled flag decides whether the dispatcher sends back presses here at all.
        super(enabled);
        this.fragment = audioEffectFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
        AudioEffectFragment.getNavController(this.fragment).navigate(R.id.audioEditMenuFragment);
    }
}
