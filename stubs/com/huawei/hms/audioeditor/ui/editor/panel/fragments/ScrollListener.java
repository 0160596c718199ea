// The audio-editor UI kit's scroll listener of a material page (the kit can't be had): reaching the end of the list
// loads the next page when there is one.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {
    private final SoundEffectItemFragment fragment;

    ScrollListener(SoundEffectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            SoundEffectItemFragment.loadNextPage(fragment);
        }
    }
}
