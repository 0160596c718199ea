/*
 * Applies play-position updates to the controller's start time, and to the displayed time unless a
 * step was just made.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.lifecycle.Observer;

class PlayPositionObserver implements Observer<Long> {

    final AudioClipsController controller;

    PlayPositionObserver(AudioClipsController fragment) {
        controller = fragment;
    }

    @Override
    public void onChanged(Long current) {
        // A value of -1 resets the start time to 0 and leaves the display alone.
        if (current == -1) {
            controller.setStartTime(0L);
        } else {
            controller.setStartTime(current);
            // Skips one label update after rewind or ffwd set the flag.
            if (!controller.editViewModel.isModified()){
                controller.getPlayControlView().setCurrentTime(current);
            }
            controller.editViewModel.setModified(false);
        }

    }
}
