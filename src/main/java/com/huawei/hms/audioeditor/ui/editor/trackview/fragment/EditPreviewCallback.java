/*
 * Routes timeline view callbacks to static helpers on EditPreviewFragment. The scroll-end and
 * viewport callbacks go to one helper each, while range changes are split by the type fixed at
 * construction. One class thus serves several registrations, and the type chosen at creation
 * decides which helper receives range changes.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackRangeListener;

public final class EditPreviewCallback
implements TrackRangeListener, MainHorizontalScrollView.ScrollChangeListener, MainHorizontalScrollView.ScrollEndListener {
    public final int type;

    public final EditPreviewFragment fragment;
    public EditPreviewCallback(EditPreviewFragment editPreviewFragment, int t) {
        this.type = t;
        this.fragment = editPreviewFragment;
    }

    @Override
    public final void onScrollEnd() {
        EditPreviewFragment.pauseTimelineIfNeeded(fragment);
    }

    @Override
    public final void onRangeChanged(int i, int i2) {
        // Type 0 goes to postPlayPosition; any other value, including negatives, goes to
        // toggleLaneMute.
        switch (this.type) {
            case 0: {
                EditPreviewFragment.postPlayPosition(fragment, i, i2);
                break;
            }
            default: {
                EditPreviewFragment.toggleLaneMute(fragment, i, i2);
            }
        }
    }

    @Override
    public final void onViewportChanged(int i, int i2, int i3, int i4) {
        EditPreviewFragment.updateDurationFromDrag(fragment, i, i2, i3, i4);
    }
}
