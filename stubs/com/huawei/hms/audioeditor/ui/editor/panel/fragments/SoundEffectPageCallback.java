// The audio-editor UI kit's page listener of the sound-effect panel (the kit can't be had): the column tab follows the
// page shown.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem;

class SoundEffectPageCallback extends ViewPager2.OnPageChangeCallback {
    private final SoundEffectPanelFragment fragment;

    SoundEffectPageCallback(SoundEffectPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (SoundEffectPanelFragment.getSelectedIndex(fragment) == position
            || position >= SoundEffectPanelFragment.getTabs(fragment).size()) {
            return;
        }
        SoundEffectPanelFragment.setSelectedIndex(fragment, position);
        SoundEffectPanelFragment.getTabLayout(fragment)
            .select((TabItem<?>) SoundEffectPanelFragment.getTabs(fragment).get(position));
    }
}
