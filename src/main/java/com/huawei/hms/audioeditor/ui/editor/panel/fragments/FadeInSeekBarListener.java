/*
 * Turns the fade-in seek bar position into a duration in seconds and pushes it through the
 * fragment. It stores the duration and its millisecond form, shows the value with an "s" suffix,
 * and rebuilds two accessibility descriptions from plural and formatted string resources. fromUser
 * is not checked, so changes made in code and changes made by the user are handled the same way.
 * Touch start and touch stop do nothing.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.SeekBar;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class FadeInSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AudioFadeInOutPanelFragment fragment;

    public FadeInSeekBarListener(AudioFadeInOutPanelFragment audioFadeInOutPanelFragment) {
        this.fragment = audioFadeInOutPanelFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each progress step is a tenth of a second; for example, progress 25 gives 2.5.
        AudioFadeInOutPanelFragment.setFadeInDuration(this.fragment, (float) (progress / 10.0d));
        AudioFadeInOutPanelFragment audioFadeInOutPanelFragment = this.fragment;
        // Milliseconds come from the stored float: 2.5 times 1000 gives 2500, and the int cast
        // drops any fraction.
        AudioFadeInOutPanelFragment.setFadeInTime(audioFadeInOutPanelFragment, (int) (AudioFadeInOutPanelFragment.getFadeInDuration(audioFadeInOutPanelFragment) * 1000.0f));
        AudioFadeInOutPanelFragment.getFadeInTimeView(this.fragment).setText(DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeInDuration(this.fragment)) + "s");
        // The plural quantity is the whole seconds after truncation, so 2.5 picks the form for 2
        // while the spoken text still reads the formatted 2.5.
        AudioFadeInOutPanelFragment.getFadeInTimeView(this.fragment).setContentDescription(AudioFadeInOutPanelFragment.getFadeInTimeContext(this.fragment).getResources().getQuantityString(R.plurals.seconds_talkback, (int) AudioFadeInOutPanelFragment.getFadeInDuration(this.fragment), DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeInDuration(this.fragment))));
        // The fade_in_speak template takes that same plural phrase as its only argument, so both
        // descriptions stay in step with the shown value.
        AudioFadeInOutPanelFragment.getFadeInDescriptionView(this.fragment).setContentDescription(String.format(AudioFadeInOutPanelFragment.getFadeInSpeakContext(this.fragment).getResources().getString(R.string.fade_in_speak), AudioFadeInOutPanelFragment.getFadeInPluralContext(this.fragment).getResources().getQuantityString(R.plurals.seconds_talkback, (int) AudioFadeInOutPanelFragment.getFadeInDuration(this.fragment), DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeInDuration(this.fragment)))));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
