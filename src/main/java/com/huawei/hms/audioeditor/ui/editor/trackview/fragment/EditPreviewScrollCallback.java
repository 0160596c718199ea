/*
 * Ties scroll-lock and scroll-progress events from the main horizontal scroll view to the
 * fragment's timeline view. A lock change is passed to auto-scroll and timeline pause, and on
 * unlock touches stay blocked briefly. Progress values are passed on as the timeline zoom.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;

class EditPreviewScrollCallback implements MainHorizontalScrollView.ScrollStateListener {
    public EditPreviewScrollCallback(EditPreviewFragment editPreviewFragment) {
        fragment = editPreviewFragment;
    }

    @Override
    public void onScrollLockChanged(boolean z) {
        EditPreviewFragment.setAutoScrollEnabled(fragment, z);
        EditPreviewFragment.getTimelineView(fragment).setPaused(z);
        if (!z) {
            // Touches stay blocked from unlock until unblockTouchRunnable runs 200 ms later on the
            // main scroll view's handler.
            fragment.touchBlocked = true;
            EditPreviewFragment.getMainScrollView(fragment).postDelayed(fragment.unblockTouchRunnable, 200L);
        }
    }

    @Override
    public void onScrollProgress(double d) {
        EditPreviewFragment.getTimelineView(fragment).setZoom(d);
    }

    final EditPreviewFragment fragment;
}
