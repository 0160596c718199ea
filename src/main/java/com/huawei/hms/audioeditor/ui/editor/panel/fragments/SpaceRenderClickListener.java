/*
 * One click-listener class serves two buttons of the spatial rendering panel, picked by the
 * constructor's type.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class SpaceRenderClickListener implements View.OnClickListener {
    public final int type;
    public final AudioSpaceRenderPanelFragment fragment;
    public SpaceRenderClickListener(AudioSpaceRenderPanelFragment audioSpaceRenderPanelFragment, int i) {
        this.type = i;
        this.fragment = audioSpaceRenderPanelFragment;
    }
    @Override
    public final void onClick(View view) {
        int i = this.type;
        AudioSpaceRenderPanelFragment audioSpaceRenderPanelFragment = this.fragment;
        // Type 0 goes to onConfirmClick; any other value goes to onCancelClick.
        switch (i) {
            case 0:
                AudioSpaceRenderPanelFragment.onConfirmClick(audioSpaceRenderPanelFragment, view);
                break;
            default:
                AudioSpaceRenderPanelFragment.onCancelClick(audioSpaceRenderPanelFragment, view);
                break;
        }
    }
}
