/*
 * Applies an observed repeat flag to the controller and to the repeat button's look, without
 * calling back into the play-control handler.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.lifecycle.Observer;

class PlaybackStateObserver implements Observer<Boolean> {
    final AudioClipsController controller;

    PlaybackStateObserver(AudioClipsController fragment) {
        controller = fragment;
    }

    @Override
    public void onChanged(Boolean repeat) {
        controller.setRepeatMode(repeat);
        controller.getPlayControlView().setReplayEnabled(repeat);
    }
}
