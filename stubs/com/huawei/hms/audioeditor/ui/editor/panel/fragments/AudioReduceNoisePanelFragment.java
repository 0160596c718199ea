// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioReduceNoisePanelFragment (the kit can't be had): an empty panel.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

public class AudioReduceNoisePanelFragment extends Fragment {
    // The empty panel has no buttons, noise list or level to show: its listeners' entry points do nothing.
    static void onApplyClick(AudioReduceNoisePanelFragment fragment, View view) {
    }

    static void onCancelClick(AudioReduceNoisePanelFragment fragment, View view) {
    }

    static void onNoiseListChanged(AudioReduceNoisePanelFragment fragment, List list) {
    }

    static void onNoiseLevelChanged(AudioReduceNoisePanelFragment fragment, Integer level) {
    }
}
