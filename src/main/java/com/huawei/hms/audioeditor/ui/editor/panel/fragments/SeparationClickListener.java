/*
 * Routes clicks to BaseSeparationPanelFragment: mode 0 calls navigateBackOf, and any other mode
 * calls handleExtractClickOf.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class SeparationClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseSeparationPanelFragment fragment;

    public SeparationClickListener(BaseSeparationPanelFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BaseSeparationPanelFragment.navigateBackOf(this.fragment, view);
                return;
            // Any mode except 0, such as 1 or -1, reaches the extract handler.
            default:
                BaseSeparationPanelFragment.handleExtractClickOf(this.fragment, view);
        }
    }
}
