/*
 * Feeds a ViewPager with fragments and tab titles from two lists read at the same position, so
 * titles needs at least as many entries as fragments. The page count comes from the fragment list
 * alone.
 */
package com.talritor.noisereduction.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    public final List fragments;
    public final List titles;

    public FragmentAdapter(FragmentManager fm, List fragments, List titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final Parcelable saveState() {
        // Returning null here, with an empty restoreState, means the pager saves and restores no
        // adapter state.
        return null;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that no current page keeps its place, so
        // notifyDataSetChanged removes and re-adds every page.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
