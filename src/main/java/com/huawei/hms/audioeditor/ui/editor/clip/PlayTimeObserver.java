/*
 * Stores each observed maximum time as the controller's end time, which bounds playback, repeat
 * and fast-forward clamping.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.lifecycle.Observer;

class PlayTimeObserver implements Observer<Long> {

    final AudioClipsController controller;

    PlayTimeObserver(AudioClipsController fragment) {
        controller = fragment;
    }

    @Override
    public void onChanged(Long longMaxTime) {
        controller.setEndTime(longMaxTime);
    }
}
