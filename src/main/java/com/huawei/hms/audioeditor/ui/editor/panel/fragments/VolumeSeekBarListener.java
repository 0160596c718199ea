/*
 * On each seek bar change, the new progress is stored in the fragment as its volume. The volume
 * view's content description is then rebuilt from the volum_speak format string, the stored volume
 * formatted by DigitalLocal, and the control_single_touch_finger hint.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.AudioSeekBar;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class VolumeSeekBarListener implements AudioSeekBar.OnProgressChangedListener {
    final AudioVolumePanelFragment fragment;

    @Override
    public void onProgressChanged(int progress) {
        // The description below reads the volume back through getVolume instead of using progress
        // directly. It therefore shows whatever value setVolume actually stored.
        AudioVolumePanelFragment.setVolume(fragment, progress);
        AudioVolumePanelFragment.getVolumeView(fragment)
            .setContentDescription(String.format(
                AudioVolumePanelFragment.getSpeakContext(fragment).getResources()
                    .getString(R.string.volum_speak),
                DigitalLocal.format(AudioVolumePanelFragment.getVolume(fragment)),
                AudioVolumePanelFragment.getTouchHintContext(fragment).getResources()
                    .getString(R.string.control_single_touch_finger)));
    }

    public VolumeSeekBarListener(AudioVolumePanelFragment fragment) {
        this.fragment = fragment;
    }
}
