// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumePanelFragment (the kit can't be had): an empty panel with two buttons and a volume seek bar whose listener keeps the volume.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.huawei.hms.audioeditor.ui.common.utils.AudioSeekBar;

public class AudioVolumePanelFragment extends Fragment {
    private int volume;
    private View volumeView;
    private View firstButton;
    private View secondButton;
    private AudioSeekBar volumeSeekBar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        firstButton = new View(context);
        secondButton = new View(context);
        volumeSeekBar = new AudioSeekBar(context);
        firstButton.setOnClickListener(new VolumePanelClickListener(this, 0));
        secondButton.setOnClickListener(new VolumePanelClickListener(this, 1));
        volumeSeekBar.setOnProgressChangedListener(new VolumeSeekBarListener(this));
    }

    // The empty panel's buttons do nothing.
    static void onFirstButtonClick(AudioVolumePanelFragment fragment, View view) {
    }

    static void onSecondButtonClick(AudioVolumePanelFragment fragment, View view) {
    }

    static void setVolume(AudioVolumePanelFragment fragment, int volume) {
        fragment.volume = volume;
    }

    static int getVolume(AudioVolumePanelFragment fragment) {
        return fragment.volume;
    }

    static View getVolumeView(AudioVolumePanelFragment fragment) {
        if (fragment.volumeView == null) {
            fragment.volumeView = new View(fragment.requireContext());
        }
        return fragment.volumeView;
    }

    static Context getSpeakContext(AudioVolumePanelFragment fragment) {
        return fragment.requireContext();
    }

    static Context getTouchHintContext(AudioVolumePanelFragment fragment) {
        return fragment.requireContext();
    }
}
