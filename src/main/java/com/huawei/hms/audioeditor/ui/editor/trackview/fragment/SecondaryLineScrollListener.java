/*
 * Mirrors scrolling of the mute list onto the main track list by forwarding each scroll delta;
 * MainLineScrollListener does the reverse.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class SecondaryLineScrollListener  extends RecyclerView.OnScrollListener {
    public SecondaryLineScrollListener(EditPreviewFragment editPreviewFragment) {
        fragment = editPreviewFragment;
    }
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // Forwards only while this list is dragging or settling; scrollBy on the idle main list
        // does not send the delta back here.
        if (recyclerView.getScrollState() != 0) {
            EditPreviewFragment.getMainRecyclerView(fragment).scrollBy(i, i2);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    final EditPreviewFragment fragment;
}
