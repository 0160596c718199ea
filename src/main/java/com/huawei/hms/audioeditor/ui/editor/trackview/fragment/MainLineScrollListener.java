package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class MainLineScrollListener extends RecyclerView.OnScrollListener {
    public MainLineScrollListener(EditPreviewFragment editPreviewFragment) {
        fragment = editPreviewFragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. A scrollBy on an idle list leaves its state
        // at 0, so the mirrored list's own listener does not forward the same delta back.
        if (recyclerView.getScrollState() != 0) {
            EditPreviewFragment.getMuteRecyclerView(fragment).scrollBy(i, i2);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    final EditPreviewFragment fragment;
}
