/*
 * Dispatches LiveData values to EditPreviewFragment helpers by the type fixed at construction,
 * letting one Observer class serve many LiveData sources. Types 0 to 11 each select one helper,
 * and any other value falls to invalidateTrackViewStatic. The raw Object is cast to the type that
 * helper expects, so each instance must be registered on LiveData of the matching element type or
 * the cast throws ClassCastException.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.preview.TimelineEvent;

import java.util.List;

public final class EditPreviewObserver implements Observer {
    public final int type;
    public final EditPreviewFragment fragment;
    public EditPreviewObserver(EditPreviewFragment editPreviewFragment, int t) {
        this.type = t;
        this.fragment = editPreviewFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // For example an observer built with type 4 passes each Long it receives to
        // updateTimelinePosition, and one built with type 12 casts its value to String.
        switch (this.type) {
            case 0: {
                // A null value passes the cast unchanged and is handed to the helper as null.
                EditPreviewFragment.onRealStartTimeChanged(fragment, (Long) object);
                break;
            }
            case 1: {
                EditPreviewFragment.updateAudioAssets(fragment, (List) object);
                break;
            }
            case 2: {
                EditPreviewFragment.handleMuteVisibility(fragment, (Boolean) object);
                break;
            }
            case 3: {
                EditPreviewFragment.applyExpandedLayout(fragment, (Boolean) object);
                break;
            }
            case 4: {
                EditPreviewFragment.updateTimelinePosition(fragment, (Long) object);
                break;
            }
            case 5: {
                EditPreviewFragment.onSelectedAssetChanged(fragment, (String) object);
                break;
            }
            case 6: {
                EditPreviewFragment.setMainData(fragment, (TimelineEvent) object);
                break;
            }
            case 7: {
                EditPreviewFragment.setTimelineZoom(fragment, (Double) object);
                break;
            }
            case 8: {
                EditPreviewFragment.handleSeekRequest(fragment, (Integer) object);
                break;
            }
            case 9: {
                EditPreviewFragment.applyZoomScale(fragment, (Double) object);
                break;
            }
            case 10: {
                EditPreviewFragment.updateTrackViewsTime(fragment, (Long) object);
                break;
            }
            case 11: {
                EditPreviewFragment.resetTrackAlphaFor(fragment, (String) object);
                break;
            }
            // Every type not listed above, negative or greater than 11, ends here and expects a
            // String.
            default: {
                EditPreviewFragment.invalidateTrackViewStatic(fragment, (String) object);
            }
        }
    }
}
