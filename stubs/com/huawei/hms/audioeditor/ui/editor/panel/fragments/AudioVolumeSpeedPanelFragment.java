// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumeSpeedPanelFragment (the kit can't be had): an empty panel that keeps the pitch and volume its listeners set.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class AudioVolumeSpeedPanelFragment extends Fragment {
    // volume seek bar steps per 1.0 of volume
    private static final float VOLUME_PROGRESS_SCALE = 10f;
    private float pitch = 1f;
    private float volume = 1f;
    private SeekBar pitchSeekBar;
    private TextView pitchText;
    private SeekBar volumeSeekBar;
    private TextView volumeText;
    private View firstButton;
    private View secondButton;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        pitchSeekBar = new SeekBar(context);
        pitchText = new TextView(context);
        volumeSeekBar = new SeekBar(context);
        volumeText = new TextView(context);
        firstButton = new View(context);
        secondButton = new View(context);
        firstButton.setOnClickListener(new VolumeSpeedClickListener(this, 0));
        secondButton.setOnClickListener(new VolumeSpeedClickListener(this, 1));
        pitchSeekBar.setOnSeekBarChangeListener(new PitchSeekBarListener(this));
        pitchSeekBar.setAccessibilityDelegate(new PitchAccessibilityDelegate(this));
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener2(this));
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new EditMenuBackCallback(this, true));
    }

    // The empty panel's buttons do nothing.
    static void onFirstButtonClick(AudioVolumeSpeedPanelFragment fragment, View view) {
    }

    static void onSecondButtonClick(AudioVolumeSpeedPanelFragment fragment, View view) {
    }

    static NavController getNavController(AudioVolumeSpeedPanelFragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    static Context getAccessibilityContext(AudioVolumeSpeedPanelFragment fragment) {
        return fragment.requireContext();
    }

    static Context getPitchTextContext(AudioVolumeSpeedPanelFragment fragment) {
        return fragment.pitchText.getContext();
    }

    static Context getPitchSeekBarContext(AudioVolumeSpeedPanelFragment fragment) {
        return fragment.pitchSeekBar.getContext();
    }

    static float getPitch(AudioVolumeSpeedPanelFragment fragment) {
        return fragment.pitch;
    }

    static void setPitch(AudioVolumeSpeedPanelFragment fragment, float pitch) {
        fragment.pitch = pitch;
    }

    static SeekBar getPitchSeekBar(AudioVolumeSpeedPanelFragment fragment) {
        return fragment.pitchSeekBar;
    }

    static TextView getPitchText(AudioVolumeSpeedPanelFragment fragment) {
        return fragment.pitchText;
    }

    static float getVolume(AudioVolumeSpeedPanelFragment fragment) {
        return fragment.volume;
    }

    static void setVolume(AudioVolumeSpeedPanelFragment fragment, float volume) {
        fragment.volume = volume;
    }

    static SeekBar getVolumeSeekBar(AudioVolumeSpeedPanelFragment fragment) {
        return fragment.volumeSeekBar;
    }

    static TextView getVolumeText(AudioVolumeSpeedPanelFragment fragment) {
        return fragment.volumeText;
    }

    static float getVolumeProgressScale() {
        return VOLUME_PROGRESS_SCALE;
    }

    static double progressToVolume(AudioVolumeSpeedPanelFragment fragment, int progress) {
        return progress / VOLUME_PROGRESS_SCALE;
    }

    static String formatValue(float value) {
        return String.valueOf(value);
    }
}
