/*
 * One click listener type shared by two panels: mode 0 sends clicks to the navigate handler of
 * Audio3dRemixPanelFragment, and any other mode to the retry handler of SoundEffectItemFragment.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;

public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final BaseFragment fragment;

    public FragmentClickDispatcher(BaseFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The BaseFragment is cast per mode, so a fragment that does not match its mode
                // throws ClassCastException when clicked.
                Audio3dRemixPanelFragment.onNavigateClick((Audio3dRemixPanelFragment) this.fragment, view);
                return;
            default:
                SoundEffectItemFragment.onRetryClick((SoundEffectItemFragment) this.fragment, view);
                return;
        }
    }
}
