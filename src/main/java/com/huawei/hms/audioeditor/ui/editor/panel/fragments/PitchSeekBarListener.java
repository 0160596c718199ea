/*
 * Maps seek bar progress to the volume and speed panel's pitch at one tenth per step, and keeps
 * the pitch label and both accessibility descriptions in step with it.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.preview.PreviewUtils;

class PitchSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AudioVolumeSpeedPanelFragment fragment;

    public PitchSeekBarListener(AudioVolumeSpeedPanelFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress 0 is not kept: pitch is clamped to 0.1 and the bar is moved to 1. That
            // setProgress call runs this method again with fromUser false, which only refreshes
            // the descriptions.
            if (progress <= 0) {
                AudioVolumeSpeedPanelFragment.setPitch(fragment, 0.1F);
                AudioVolumeSpeedPanelFragment.getPitchSeekBar(fragment).setProgress(1);
                AudioVolumeSpeedPanelFragment.getPitchText(fragment).setText("+0.1");
            } else {
                // For example, progress 15 gives pitch 1.5.
                AudioVolumeSpeedPanelFragment.setPitch(fragment, progress / 10.0F);
                AudioVolumeSpeedPanelFragment.getPitchText(fragment).setText(PreviewUtils.newStringBuilder("")
                        .append(AudioVolumeSpeedPanelFragment.formatValue(
                        AudioVolumeSpeedPanelFragment.getPitch(fragment))).toString());
            }
        }
        // Descriptions are rebuilt on every change, user or programmatic, from the stored pitch.
        AudioVolumeSpeedPanelFragment.getPitchText(fragment).setContentDescription(String.format(
                AudioVolumeSpeedPanelFragment.getPitchTextContext(fragment).getResources().
                getString(R.string.pitch_speak), DigitalLocal.format(AudioVolumeSpeedPanelFragment.getPitch(fragment))));
        AudioVolumeSpeedPanelFragment.getPitchSeekBar(fragment).setContentDescription(String.format(
                AudioVolumeSpeedPanelFragment.getPitchSeekBarContext(fragment).getResources().
                getString(R.string.pitch_speak), DigitalLocal.format(AudioVolumeSpeedPanelFragment.getPitch(fragment))));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
