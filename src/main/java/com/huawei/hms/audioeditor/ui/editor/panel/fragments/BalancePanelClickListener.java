/*
 * Forwards a view click to one of three AudioBalancePanelFragment handlers chosen by mode: 0 the
 * first, 1 the second, any other value the third.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class BalancePanelClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioBalancePanelFragment fragment;

    public BalancePanelClickListener(AudioBalancePanelFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AudioBalancePanelFragment.onFirstButtonClick(this.fragment, view);
                return;
            case 1:
                AudioBalancePanelFragment.onSecondButtonClick(this.fragment, view);
                return;
            // Any mode other than 0 or 1, such as 2 or -1, lands here, so an unexpected value
            // still runs the third handler.
            default:
                AudioBalancePanelFragment.onThirdButtonClick(this.fragment, view);
                return;
        }
    }
}
