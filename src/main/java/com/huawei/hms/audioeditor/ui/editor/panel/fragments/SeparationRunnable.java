/*
 * Work posted for BaseSeparationPanelFragment, where mode picks the refresh: 0 calls refreshUiOf
 * and any other value calls refreshAllOf.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

public final class SeparationRunnable implements Runnable {
    public final int mode;
    public final BaseSeparationPanelFragment fragment;

    public SeparationRunnable(BaseSeparationPanelFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BaseSeparationPanelFragment.refreshUiOf(this.fragment);
                return;
            // All nonzero modes run refreshAllOf.
            default:
                BaseSeparationPanelFragment.refreshAllOf(this.fragment);
        }
    }
}
