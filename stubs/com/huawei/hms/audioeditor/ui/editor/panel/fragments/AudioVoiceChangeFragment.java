// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVoiceChangeFragment (the kit can't be had): an empty panel with three buttons and the back handling of its callback.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.ui.bean.VoiceTypeBean;

import java.util.List;

public class AudioVoiceChangeFragment extends Fragment {
    private final View[] buttons = new View[3];

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new View(context);
            buttons[i].setOnClickListener(new VoiceChangeClickListener(this, i));
        }
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new VoiceChangeBackCallback(this, true));
    }

    public NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    // The empty panel has no voice list or state to show: its listeners' entry points do nothing.
    static void onFirstButtonClick(AudioVoiceChangeFragment fragment, View view) {
    }

    static void onSecondButtonClick(AudioVoiceChangeFragment fragment, View view) {
    }

    static void onThirdButtonClick(AudioVoiceChangeFragment fragment, View view) {
    }

    static void onStateChanged(AudioVoiceChangeFragment fragment, Boolean state) {
    }

    static void onMessageChanged(AudioVoiceChangeFragment fragment, String message) {
    }

    static void onListChanged(AudioVoiceChangeFragment fragment, List list) {
    }

    static void onVoiceChangeBeanChanged(AudioVoiceChangeFragment fragment, VoiceTypeBean bean) {
    }
}
