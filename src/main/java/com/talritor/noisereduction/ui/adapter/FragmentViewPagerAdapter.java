/*
 * Extends the ViewPager2 FragmentStateAdapter by overriding the item count and fragment creation
 * that the pager calls to size and fill its pages.
 */
package com.talritor.noisereduction.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentViewPagerAdapter extends FragmentStateAdapter {

    protected FragmentViewPagerAdapter() {
        super((Fragment) null);
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final Fragment createFragment(int position) {
        throw null;
    }
}
