// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumePanelFragment (the kit can't be had): an empty panel that keeps the volume its seek-bar listener sets.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class AudioVolumePanelFragment extends Fragment {
    private int volume;
    private View volumeView;

    // The empty panel has no buttons: its click listener's entry points do nothing.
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
