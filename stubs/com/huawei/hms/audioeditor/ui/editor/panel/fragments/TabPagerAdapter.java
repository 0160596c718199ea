// The audio-editor UI kit's pager of the sound-effect panel (the kit can't be had): one material list page per column
// tab.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

import java.util.List;

class TabPagerAdapter extends FragmentStateAdapter {
    private final List<MaterialsCutContent> columns;

    TabPagerAdapter(SoundEffectPanelFragment panel, FragmentManager fragmentManager, Lifecycle lifecycle,
        List<MaterialsCutContent> columns) {
        super(fragmentManager, lifecycle);
        this.columns = columns;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return SoundEffectItemFragment.newInstance(columns.get(position));
    }

    @Override
    public int getItemCount() {
        return columns == null ? 0 : columns.size();
    }
}
