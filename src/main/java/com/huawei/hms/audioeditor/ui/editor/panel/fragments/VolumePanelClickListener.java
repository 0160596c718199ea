/*
 * Forwards clicks to AudioVolumePanelFragment: mode 0 calls the first button handler and any other
 * mode calls the second.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class VolumePanelClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioVolumePanelFragment fragment;

    public VolumePanelClickListener(AudioVolumePanelFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AudioVolumePanelFragment.onFirstButtonClick(this.fragment, view);
                return;
            // All nonzero modes share this branch, so only 0 reaches the first handler.
            default:
                AudioVolumePanelFragment.onSecondButtonClick(this.fragment, view);
                return;
        }
    }
}
