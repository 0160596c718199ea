/*
 * Forwards a click to one of four AudioCopyPanelFragment handlers picked by mode: 0 to 2 select
 * the first three handlers, and every other value selects the fourth.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class CopyPanelClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener instance always calls the same handler.
     */
    public final int mode;
    public final AudioCopyPanelFragment fragment;

    public CopyPanelClickListener(AudioCopyPanelFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AudioCopyPanelFragment.onFirstButtonClick(this.fragment, view);
                return;
            case 1:
                AudioCopyPanelFragment.onSecondButtonClick(this.fragment, view);
                return;
            case 2:
                AudioCopyPanelFragment.onThirdButtonClick(this.fragment, view);
                return;
            // Values outside 0..2, such as 3 or -1, reach the fourth handler.
            default:
                AudioCopyPanelFragment.onFourthButtonClick(this.fragment, view);
                return;
        }
    }
}
