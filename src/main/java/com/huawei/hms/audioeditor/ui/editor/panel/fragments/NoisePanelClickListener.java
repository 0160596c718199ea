/*
 * One click-listener class serves two buttons of the noise-reduction panel, picked by the type
 * given at construction.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class NoisePanelClickListener implements View.OnClickListener {
    public final int type;
    public final AudioReduceNoisePanelFragment fragment;
    public NoisePanelClickListener(AudioReduceNoisePanelFragment audioReduceNoisePanelFragment, int i) {
        this.type = i;
        this.fragment = audioReduceNoisePanelFragment;
    }
    @Override
    public final void onClick(View view) {
        // Type 0 goes to onApplyClick. Every other value, not just 1, goes to onCancelClick, so an
        // unexpected type acts as cancel.
        int i = this.type;
        AudioReduceNoisePanelFragment audioReduceNoisePanelFragment = this.fragment;
        switch (i) {
            case 0:
                AudioReduceNoisePanelFragment.onApplyClick(audioReduceNoisePanelFragment, view);
                break;
            default:
                AudioReduceNoisePanelFragment.onCancelClick(audioReduceNoisePanelFragment, view);
                break;
        }
    }
}
