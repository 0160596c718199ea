/*
 * On each scroll of the timeline list, re-applies the current zoom level and scale to the
 * fragment, but only once the audio layout manager and main line adapter exist and the adapter
 * holds at least three track items.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class TimelineScrollListener  extends RecyclerView.OnScrollListener {
    public TimelineScrollListener(EditPreviewFragment editPreviewFragment) {
        fragment = editPreviewFragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        if (!(EditPreviewFragment.getAudioLayoutManager(fragment) == null)) {
            if (!(fragment.mainLineAdapter == null)) {
                // With two track items nothing is applied; with three or more both steps below
                // run.
                if (!(fragment.mainLineAdapter.trackData.getTrackItems().size() < 3)) {
                    // The zoom value is unboxed with intValue, so the LiveData and its value are
                    // checked for null first.
                    if (!(EditPreviewFragment.getEditorModel(fragment).getZoomLevelLive() == null)) {
                        if (!(EditPreviewFragment.getTrackModel(fragment).getZoomLevelLive().getValue() == null)) {
                            EditPreviewFragment.setZoomLevelStatic(fragment, EditPreviewFragment.getLaneModel(fragment).getZoomLevelLive().getValue().intValue(), true);
                        }
                    }
                    // The scale is likewise unboxed with doubleValue, and this step runs whether
                    // or not the zoom step did.
                    if (!(EditPreviewFragment.getPlayModel(fragment).getScaleLive() == null)) {
                        if (!(EditPreviewFragment.getCaptionModel(fragment).getScaleLive().getValue() == null)) {
                            EditPreviewFragment.applyZoomFromDouble(fragment, EditPreviewFragment.getAudioViewModel(fragment).getScaleLive().getValue().doubleValue());
                        }
                    }
                }
            }
        }
    }
    final EditPreviewFragment fragment;
}
