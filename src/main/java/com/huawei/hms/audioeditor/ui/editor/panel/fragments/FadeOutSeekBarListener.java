/*
 * Mirrors the fade-in listener for the fade-out bar. It maps the position to seconds, stores both
 * the seconds and the millisecond value, and refreshes the time label and two accessibility
 * descriptions. fromUser is ignored, so both programmatic and user changes update every view. The
 * touch callbacks are left empty.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.SeekBar;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class FadeOutSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AudioFadeInOutPanelFragment fragment;

    public FadeOutSeekBarListener(AudioFadeInOutPanelFragment audioFadeInOutPanelFragment) {
        this.fragment = audioFadeInOutPanelFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Tenths of a second per step; for example, progress 30 gives 3.0.
        AudioFadeInOutPanelFragment.setFadeOutDuration(this.fragment, (float) (progress / 10.0d));
        AudioFadeInOutPanelFragment audioFadeInOutPanelFragment = this.fragment;
        // The millisecond value is derived from the stored float, so 3.0 becomes 3000; any
        // fraction is cut off by the int cast.
        AudioFadeInOutPanelFragment.setFadeOutTime(audioFadeInOutPanelFragment, (int) (AudioFadeInOutPanelFragment.getFadeOutDuration(audioFadeInOutPanelFragment) * 1000.0f));
        AudioFadeInOutPanelFragment.getFadeOutTimeView(this.fragment).setText(DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeOutDuration(this.fragment)) + "s");
        // The quantity is truncated, so every value under one second passes quantity 0, while the
        // text argument keeps the decimal.
        AudioFadeInOutPanelFragment.getFadeOutTimeView(this.fragment).setContentDescription(AudioFadeInOutPanelFragment.getFadeOutTimeContext(this.fragment).getResources().getQuantityString(R.plurals.seconds_talkback, (int) AudioFadeInOutPanelFragment.getFadeOutDuration(this.fragment), DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeOutDuration(this.fragment))));
        // fade_out_speak wraps the same plural phrase; the resources are read through three
        // separate context getters on the fragment.
        AudioFadeInOutPanelFragment.getFadeOutDescriptionView(this.fragment).setContentDescription(String.format(AudioFadeInOutPanelFragment.getFadeOutSpeakContext(this.fragment).getResources().getString(R.string.fade_out_speak), AudioFadeInOutPanelFragment.getFadeOutPluralContext(this.fragment).getResources().getQuantityString(R.plurals.seconds_talkback, (int) AudioFadeInOutPanelFragment.getFadeOutDuration(this.fragment), DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeOutDuration(this.fragment)))));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
