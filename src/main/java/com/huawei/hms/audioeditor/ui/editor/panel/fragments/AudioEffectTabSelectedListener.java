/*
 * Reacts to tab selection by reading the integer stored as the tab's tag, saving it as the
 * fragment's selected index, and switching the shown content to that index. Reselecting or
 * unselecting a tab does nothing.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.google.android.material.tabs.TabLayout;

class AudioEffectTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final AudioEffectFragment fragment;

    public AudioEffectTabSelectedListener(AudioEffectFragment audioEffectFragment) {
        this.fragment = audioEffectFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab must carry an Integer tag; a null tag throws NullPointerException when
        // unboxed, and a tag of another type throws ClassCastException.
        int intValue = ((Integer) tab.getTag()).intValue();
        AudioEffectFragment.setSelectedTabIndex(this.fragment, intValue);
        // The index is read back from the fragment instead of reusing the local value, so the
        // switch uses whatever the setter stored.
        AudioEffectFragment.switchTab(this.fragment, AudioEffectFragment.getSelectedTabIndex(this.fragment));
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
