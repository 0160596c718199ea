/*
 * A Runnable that asks the recorder panel's volume view to refresh, reading the view from the
 * fragment each time it runs.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

class RecorderUpdateTask implements Runnable {
    final AudioRecorderPanelFragment fragment;

    public RecorderUpdateTask(AudioRecorderPanelFragment audioRecorderPanelFragment) {
        this.fragment = audioRecorderPanelFragment;
    }

    @Override
    public void run() {
        AudioRecorderPanelFragment.getVolumeView(this.fragment).refresh();
    }
}
