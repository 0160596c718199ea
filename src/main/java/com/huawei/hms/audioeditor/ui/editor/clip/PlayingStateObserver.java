/*
 * Pushes each observed playing flag into the play-control view through setPlaying, which updates
 * the play button without triggering the callback.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.lifecycle.Observer;

class PlayingStateObserver implements Observer<Boolean> {

    final AudioClipsController controller;

    PlayingStateObserver(AudioClipsController fragment) {
        controller = fragment;
    }

    @Override
    public void onChanged(Boolean playing) {
        controller.getPlayControlView().setPlaying(playing);
    }
}
