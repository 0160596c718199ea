/*
 * LiveData observer whose mode chooses both the target fragment type and the cast applied to the
 * value. Mode 0 forwards a selected MaterialsCutContent and mode 1 an error String to the material
 * panel, while any other mode forwards an Integer to the balance panel. The stored fragment must
 * match the mode's cast, or a ClassCastException is thrown when the first value arrives.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;

public final class AudioMaterialPanelObserver implements Observer {
    public final int mode;
    public final BaseFragment fragment;

    public AudioMaterialPanelObserver(BaseFragment baseFragment, int mode) {
        this.mode = mode;
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (mode) {
            case 0:
                AudioMaterialPanelFragment.onMaterialSelected((AudioMaterialPanelFragment) baseFragment, (MaterialsCutContent) value);
                return;
            case 1:
                AudioMaterialPanelFragment.onErrorMessage((AudioMaterialPanelFragment) baseFragment, (String) value);
                return;
            // Unlike the two cases above, this path expects the held fragment to be an
            // AudioBalancePanelFragment.
            default:
                AudioBalancePanelFragment.onBalanceChanged((AudioBalancePanelFragment) baseFragment, (Integer) value);
                return;
        }
    }
}
