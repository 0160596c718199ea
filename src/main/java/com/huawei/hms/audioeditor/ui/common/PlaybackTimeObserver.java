/*
 * Copies each emitted playback time to the owning BaseFragment, treating -1 as a reset to 0.
 */
package com.huawei.hms.audioeditor.ui.common;

import androidx.lifecycle.Observer;

class PlaybackTimeObserver implements Observer<Long> {
    final BaseFragment fragment;

    public PlaybackTimeObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Long aLong) {
        // Unboxes aLong for the comparison, so a null value throws NullPointerException.
        if (aLong == -1) {
            fragment.playbackTime = 0;
        } else {
            fragment.playbackTime = aLong;
        }
    }
}
