/*
 * Forwards tab changes from a TabContainer to one of three handlers, chosen by mode: 0 for the
 * material panel's column tabs, 1 for its sub-column tabs, and any other value for the sound
 * effect panel's column tabs. It passes the position through and casts the previous and current
 * tabs to TabItem first.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabContainer;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem;

public final class TabSelectionDispatchListener implements TabContainer.OnTabChangeListener {
    public final int mode;
    /**
     * Held as BaseFragment: modes 0 and 1 need an AudioMaterialPanelFragment, and other modes need
     * a SoundEffectPanelFragment.
     */
    public final BaseFragment fragment;

    public TabSelectionDispatchListener(BaseFragment baseFragment, int mode) {
        this.mode = mode;
        this.fragment = baseFragment;
    }

    @Override // com.huawei.hms.audioeditor.ui.common.widget.tab.TabContainer.OnTabChangeListener
    public final void onTabChanged(int position, Object previousTab, Object currentTab) {
        int mode = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (mode) {
            case 0:
                AudioMaterialPanelFragment.onColumnTabChanged((AudioMaterialPanelFragment) baseFragment, position, (TabItem) previousTab, (TabItem) currentTab);
                return;
            case 1:
                AudioMaterialPanelFragment.onSubColumnTabChanged((AudioMaterialPanelFragment) baseFragment, position, (TabItem) previousTab, (TabItem) currentTab);
                return;
            default:
                SoundEffectPanelFragment.onColumnTabChanged((SoundEffectPanelFragment) baseFragment, position, (TabItem) previousTab, (TabItem) currentTab);
                return;
        }
    }
}
