/*
 * Backs a ViewPager2 with a single page whose fragment comes from the owning panel. The fragment
 * manager and lifecycle passed in control how that page is kept and restored.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

class AudioMaterialPagerAdapter extends FragmentStateAdapter {
    final AudioMaterialPanelFragment fragment;

    public AudioMaterialPagerAdapter(AudioMaterialPanelFragment audioMaterialPanelFragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragment = audioMaterialPanelFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    @NonNull
    public Fragment createFragment(int position) {
        // Position is ignored; with a count of one, only position 0 is ever requested.
        return AudioMaterialPanelFragment.getPageFragment(this.fragment);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public int getItemCount() {
        // Exactly one page, so the pager never has a second page to swipe to.
        return 1;
    }
}
