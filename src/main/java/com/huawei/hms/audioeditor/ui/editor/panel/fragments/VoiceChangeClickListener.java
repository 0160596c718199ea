/*
 * Forwards clicks to AudioVoiceChangeFragment: mode 0 runs the first button handler, 1 the second,
 * and any other value the third.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class VoiceChangeClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so each instance always calls the same handler.
     */
    public final int mode;
    public final AudioVoiceChangeFragment fragment;

    public VoiceChangeClickListener(AudioVoiceChangeFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AudioVoiceChangeFragment.onFirstButtonClick(this.fragment, view);
                return;
            case 1:
                AudioVoiceChangeFragment.onSecondButtonClick(this.fragment, view);
                return;
            // Catch-all for every mode other than 0 and 1, for example 2 or -1.
            default:
                AudioVoiceChangeFragment.onThirdButtonClick(this.fragment, view);
                return;
        }
    }
}
