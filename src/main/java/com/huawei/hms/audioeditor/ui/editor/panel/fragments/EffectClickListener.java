/*
 * Forwards a click to AudioEffectFragment: mode 0 runs the first button handler and any other mode
 * runs the second.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class EffectClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioEffectFragment fragment;

    public EffectClickListener(AudioEffectFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AudioEffectFragment.onFirstButtonClick(this.fragment, view);
                return;
            // Every nonzero mode takes this branch, not only 1.
            default:
                AudioEffectFragment.onSecondButtonClick(this.fragment, view);
                return;
        }
    }
}
