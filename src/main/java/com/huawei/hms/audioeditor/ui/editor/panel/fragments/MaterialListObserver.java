/*
 * Stores three integers captured at registration together with the fragment. When the observed
 * list arrives, it passes all three plus the list to a column-content handler: mode 0 targets the
 * material panel and any other mode the sound effect panel. Because onChanged receives only the
 * value, capturing the integers at construction is what lets each registration keep its own
 * arguments.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;

import java.util.List;

public final class MaterialListObserver implements Observer {
    public final int firstValue;
    public final int secondValue;
    public final BaseFragment fragment;
    public final int thirdValue;
    public final int mode;

    public MaterialListObserver(BaseFragment baseFragment, int firstValue, int secondValue, int thirdValue, int mode) {
        this.mode = mode;
        this.fragment = baseFragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void onChanged(Object value) {
        // Fields are copied to locals in an order different from the handler's parameters, but the
        // call still passes first, second and third in that order.
        int mode = this.mode;
        int secondValue = this.secondValue;
        int firstValue = this.firstValue;
        int thirdValue = this.thirdValue;
        BaseFragment baseFragment = this.fragment;
        switch (mode) {
            case 0:
                AudioMaterialPanelFragment.onColumnContentLoaded((AudioMaterialPanelFragment) baseFragment, firstValue, secondValue, thirdValue, (List) value);
                return;
            default:
                SoundEffectPanelFragment.onColumnContentLoaded((SoundEffectPanelFragment) baseFragment, firstValue, secondValue, thirdValue, (List) value);
                return;
        }
    }
}
