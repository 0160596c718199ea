// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumeSpeedPanelFragment (the kit can't be had):
// speed and pitch seek bars (tenths, up to 2) with their values, cancel and apply, built in code; apply sets the
// selected clip's speed and pitch. Its listeners name the speed "volume".
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

public class AudioVolumeSpeedPanelFragment extends Fragment {
    // volume seek bar steps per 1.0 of volume
    private static final float VOLUME_PROGRESS_SCALE = 10f;
    private float pitch = 1f;
    private float volume = 1f;
    private SeekBar pitchSeekBar;
    private TextView pitchText;
    private SeekBar volumeSeekBar;
    private TextView volumeText;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new EditMenuBackCallback(this, true));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HAEAsset asset = AudioVolumePanelFragment.viewModel(this).findSelectedAsset();
        if (asset instanceof HAEAudioAsset) {
            volume = ((HAEAudioAsset) asset).getSpeed();
            pitch = ((HAEAudioAsset) asset).getPitch();
        }
        LinearLayout root = AudioVolumePanelFragment.panel(requireContext(), R.string.sonic_pitch);
        volumeSeekBar = new SeekBar(requireContext());
        volumeText = new TextView(requireContext());
        row(root, R.string.panel_speed, volumeSeekBar, volumeText, volume);
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener2(this));
        pitchSeekBar = new SeekBar(requireContext());
        pitchText = new TextView(requireContext());
        row(root, R.string.panel_pitch, pitchSeekBar, pitchText, pitch);
        pitchSeekBar.setOnSeekBarChangeListener(new PitchSeekBarListener(this));
        pitchSeekBar.setAccessibilityDelegate(new PitchAccessibilityDelegate(this));
        AudioVolumePanelFragment.buttons(root, new VolumeSpeedClickListener(this, 0),
            new VolumeSpeedClickListener(this, 1));
        return root;
    }

    // a label, then the seek bar with its value beside it
    private static void row(LinearLayout root, int label, SeekBar seekBar, TextView value, float current) {
        root.addView(AudioVolumePanelFragment.text(root, View.NO_ID, label, Color.BLACK, null));
        LinearLayout row = new LinearLayout(root.getContext());
        seekBar.setMax(20);
        seekBar.setProgress(Math.round(current * VOLUME_PROGRESS_SCALE));
        row.addView(seekBar, new LinearLayout.LayoutParams(0, AudioVolumePanelFragment.dp(root, 48), 1));
        value.setText(formatValue(current));
        value.setTextColor(Color.BLACK);
        row.addView(value, new LinearLayout.LayoutParams(AudioVolumePanelFragment.dp(root, 48),
            ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(row);
    }

    static void onFirstButtonClick(AudioVolumeSpeedPanelFragment fragment, View view) {
        getNavController(fragment).navigate(R.id.audioEditMenuFragment);
    }

    static void onSecondButtonClick(AudioVolumeSpeedPanelFragment fragment, View view) {
        EditPreviewViewModel viewModel = AudioVolumePanelFragment.viewModel(fragment);
        if (viewModel.changeSpeed(fragment.volume, fragment.pitch)) {
            viewModel.updateTrackData();
        }
        getNavController(fragment).navigate(R.id.audioEditMenuFragment);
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
