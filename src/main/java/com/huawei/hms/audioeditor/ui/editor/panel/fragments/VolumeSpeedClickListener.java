/*
 * Forwards clicks to AudioVolumeSpeedPanelFragment, calling the first button handler for mode 0
 * and the second for every other mode.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class VolumeSpeedClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so a listener never switches handlers after creation.
     */
    public final int mode;
    public final AudioVolumeSpeedPanelFragment fragment;

    public VolumeSpeedClickListener(AudioVolumeSpeedPanelFragment audioVolumeSpeedPanelFragment, int i) {
        this.mode = i;
        this.fragment = audioVolumeSpeedPanelFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AudioVolumeSpeedPanelFragment.onFirstButtonClick(this.fragment, view);
                return;
            // Any nonzero mode, such as 1 or -1, runs the second handler.
            default:
                AudioVolumeSpeedPanelFragment.onSecondButtonClick(this.fragment, view);
        }
    }
}
