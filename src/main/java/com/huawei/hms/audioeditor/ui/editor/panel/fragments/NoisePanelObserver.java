/*
 * One observer class serves two LiveData streams of the noise-reduction panel. The type fixed at
 * construction picks both the handler and the cast.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.lifecycle.Observer;

import java.util.List;

public final class NoisePanelObserver implements Observer {
    public final int type;
    public final AudioReduceNoisePanelFragment fragment;
    public NoisePanelObserver(AudioReduceNoisePanelFragment audioReduceNoisePanelFragment, int i) {
        this.type = i;
        this.fragment = audioReduceNoisePanelFragment;
    }
    @Override
    public final void onChanged(Object object) {
        int i = this.type;
        AudioReduceNoisePanelFragment audioReduceNoisePanelFragment = this.fragment;
        // Type 0 expects a List and any other type an Integer. An instance that observes data of
        // the other kind throws ClassCastException at the cast.
        switch (i) {
            case 0:
                AudioReduceNoisePanelFragment.onNoiseListChanged(audioReduceNoisePanelFragment, (List) object);
                break;
            default:
                AudioReduceNoisePanelFragment.onNoiseLevelChanged(audioReduceNoisePanelFragment, (Integer) object);
                break;
        }
    }
}
