/*
 * Reacts to the recorder panel's noise-reduction switch. It restyles the switch text and updates
 * the layout's spoken description. It stores the new state in the fragment and, when a recorder
 * exists, applies the state to it at once.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.CompoundButton;

import com.huawei.hms.audioeditor.ui.R;

class RecorderNoiseSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final AudioRecorderPanelFragment fragment;

    public RecorderNoiseSwitchListener(AudioRecorderPanelFragment audioRecorderPanelFragment) {
        this.fragment = audioRecorderPanelFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AudioRecorderPanelFragment.getNoiseSwitch(this.fragment).setSwitchTextAppearance(
                this.fragment.getContext(), R.style.s_true);
            // The recording_noise_state template is filled with the localized open or close word,
            // so accessibility services announce the current state.
            AudioRecorderPanelFragment.getNoiseSwitchLayout(this.fragment).setContentDescription(
                String.format(this.fragment.getResources().getString(R.string.recording_noise_state),
                    this.fragment.getResources().getString(R.string.recording_noise_open)));
        } else {
            AudioRecorderPanelFragment.getNoiseSwitch(this.fragment).setSwitchTextAppearance(
                this.fragment.getContext(), R.style.s_false);
            // Mirror of the checked branch, using the false style and the close word.
            AudioRecorderPanelFragment.getNoiseSwitchLayout(this.fragment).setContentDescription(
                String.format(this.fragment.getResources().getString(R.string.recording_noise_state),
                    this.fragment.getResources().getString(R.string.recording_noise_close)));
        }
        // The state is saved even when no recorder exists yet. The recorder then gets the value
        // read back from the fragment, not isChecked directly.
        AudioRecorderPanelFragment.setNoiseReductionOn(this.fragment, isChecked);
        if (AudioRecorderPanelFragment.getRecorder(this.fragment) != null) {
            AudioRecorderPanelFragment.getRecorder(this.fragment).setNoiseReduction(
                    AudioRecorderPanelFragment.isNoiseReductionOn(this.fragment));
        }
    }
}
