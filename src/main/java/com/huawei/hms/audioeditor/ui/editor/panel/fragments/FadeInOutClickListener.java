/*
 * Forwards clicks from the fade panel's two buttons to the fragment, by mode: 0 cancels and every
 * other value confirms. With a single explicit case, any mode other than 0, including a negative
 * one, ends up confirming.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class FadeInOutClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioFadeInOutPanelFragment fragment;

    public FadeInOutClickListener(AudioFadeInOutPanelFragment audioFadeInOutPanelFragment, int mode) {
        this.mode = mode;
        this.fragment = audioFadeInOutPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AudioFadeInOutPanelFragment audioFadeInOutPanelFragment = this.fragment;
        switch (mode) {
            case 0:
                AudioFadeInOutPanelFragment.onCancelClick(audioFadeInOutPanelFragment, view);
                return;
            // Confirm is the fallback path, not a checked mode 1.
            default:
                AudioFadeInOutPanelFragment.onConfirmClick(audioFadeInOutPanelFragment, view);
                return;
        }
    }
}
