/*
 * Maps seek bar progress to the volume and speed panel's volume, rounded to one decimal, and
 * updates the volume label and the accessibility descriptions of both the label and the bar. The
 * conversion from progress to volume and the progress scale come from
 * AudioVolumeSpeedPanelFragment.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.PreviewUtils;

import java.math.BigDecimal;

class VolumeSeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    final AudioVolumeSpeedPanelFragment fragment;

    public VolumeSeekBarListener2(AudioVolumeSpeedPanelFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress 0 is not kept: the volume becomes 0.5 and the bar moves to the progress
            // scale times 0.5, truncated to an int. That setProgress call runs this method again
            // with fromUser false, which only refreshes the descriptions.
            if (progress <= 0) {
                AudioVolumeSpeedPanelFragment.setVolume(fragment, 0.5F);
                AudioVolumeSpeedPanelFragment.getVolumeSeekBar(fragment).setProgress(
                    (int) (AudioVolumeSpeedPanelFragment.getVolumeProgressScale()
                            * AudioVolumeSpeedPanelFragment.getVolume(fragment)));
            } else {
                BigDecimal bigDecimal = new BigDecimal(AudioVolumeSpeedPanelFragment.progressToVolume(fragment, progress));
                // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so a converted value of 1.25
                // becomes 1.3.
                BigDecimal setScale = bigDecimal.setScale(1, 4);
                AudioVolumeSpeedPanelFragment.setVolume(fragment, setScale.floatValue());
            }
            // Both branches show the same formatted value; in right-to-left layouts it is built
            // through a StringBuilder.
            if (CommonUtils.isRtlLayout()) {
                AudioVolumeSpeedPanelFragment.getVolumeText(fragment).setText(PreviewUtils.newStringBuilder("")
                        .append(AudioVolumeSpeedPanelFragment.formatValue(
                        AudioVolumeSpeedPanelFragment.getVolume(fragment))).toString());
            } else {
                AudioVolumeSpeedPanelFragment.getVolumeText(fragment).setText(AudioVolumeSpeedPanelFragment.formatValue(
                        AudioVolumeSpeedPanelFragment.getVolume(fragment)) + "");
            }
        }

        // The plural quantity is the volume's integer part, so 1.5 picks the plural form for 1
        // while the text shows 1.5.
        String des = fragment.getContext().getResources().getQuantityString(R.plurals.show_times,
                (int) AudioVolumeSpeedPanelFragment.getVolume(fragment),
                DigitalLocal.format(AudioVolumeSpeedPanelFragment.getVolume(fragment)));
        AudioVolumeSpeedPanelFragment.getVolumeText(fragment).setContentDescription(des);
        AudioVolumeSpeedPanelFragment.getVolumeSeekBar(fragment).setContentDescription(des);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
