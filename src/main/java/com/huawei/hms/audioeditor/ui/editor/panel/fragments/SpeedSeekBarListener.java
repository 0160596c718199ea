/*
 * Converts the speed seek bar's progress into a playback speed, stores it in the fragment and
 * updates the value label and the accessibility text. Progress is offset by 50 and divided by 100,
 * so progress 0 gives 0.5 and progress 50 gives 1.0.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.SeekBar;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.preview.PreviewUtils;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AudioTextToSpeechPanelFragment fragment;

    @Override
    public void onProgressChanged(SeekBar seekBar, int pos, boolean isUser) {      // 变速范围
        pos = pos + 50;
        float speed = ((float) pos) / ((float) 100);
        // The fragment stores the offset integer (for example 100), not the float speed.
        fragment.setSpeed(pos);
        if (CommonUtils.isRtlLayout()) {
            // The RTL branch formats the text through PreviewUtils; the left-to-right branch
            // concatenates the formatted speed directly.
            fragment.getValueText().setText(PreviewUtils.newStringBuilder("").append(DigitalLocal.format(speed)).toString());
        } else {
            fragment.getValueText().setText(DigitalLocal.format(speed) + "");
        }
        // The plural quantity is the truncated speed, so 1.5 selects the form for 1 while the text
        // still shows the formatted 1.5.
        String contentDescription = fragment.getContext().getResources().getQuantityString(R.plurals.show_times, (int) (speed), DigitalLocal.format(speed));
        fragment.getValueText().setContentDescription(contentDescription);
        fragment.getSpeechSeekBar().setContentDescription(String.format(fragment.getContext().getResources().getString(R.string.bar_times_state), contentDescription));
    }

    public SpeedSeekBarListener(AudioTextToSpeechPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
