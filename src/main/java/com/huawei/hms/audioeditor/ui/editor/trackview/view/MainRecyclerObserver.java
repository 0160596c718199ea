/*
 * One LiveData Observer class feeds changed values into MainRecyclerView according to its type
 * code: 0 sets the current time, 1 the scale, 2 the pixels per second, and any other code selects
 * a track by its string id.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import androidx.lifecycle.Observer;

public final class MainRecyclerObserver implements Observer {
    public final int type;
    public final MainRecyclerView target;

    public MainRecyclerObserver(MainRecyclerView target1, int type1) {
        type = type1;
        target = target1;
    }

    @Override
    public final void onChanged(Object newValue) {
        switch (type) {
            case 0:
                MainRecyclerView.setCurrentTimeOf(target, (Long) newValue);
                break;
            case 1:
                MainRecyclerView.setScaleOf(target, (Integer) newValue);
                break;
            case 2:
                MainRecyclerView.setPixelsPerSecondOf(target, (Double) newValue);
                break;
            default:
                MainRecyclerView.selectTrackOf(target, (String) newValue);
                break;
        }
    }
}
