// Stand-in for the audio-editor UI kit's recorder panel (the kit can't be had): a panel with its title, noise switch and
// back button that keeps the playback state its listeners read and write. The device's microphone is a stand-in, so
// its record, pause, confirm and cancel buttons stay off screen and no recording starts.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.ui.R;

import com.huawei.hms.audioeditor.ui.common.recorder.AudioRecorder;
import com.huawei.hms.audioeditor.ui.common.widget.wave.RecorderWaveView;

public class AudioRecorderPanelFragment extends Fragment {
    private RecorderWaveView volumeView;
    private boolean playing;
    private long playDuration;
    private int playState;
    private int viewState;
    private Switch noiseSwitch;
    private boolean noiseReductionOn;
    // no recording starts here, so there is no recorder
    private AudioRecorder recorder;
    private final View[] buttons = new View[5];

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 0 record, 1 back, 2 confirm, 3 pause, 4 cancel
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new View(context);
            buttons[i].setOnClickListener(new AudioRecorderPanelClickListener(this, i));
        }
        getNoiseSwitch(this).setOnCheckedChangeListener(new RecorderNoiseSwitchListener(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = AudioVolumePanelFragment.panel(requireContext(), R.string.recording);
        getNoiseSwitch(this).setText(R.string.reduce_noise);
        root.addView(noiseSwitch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            AudioVolumePanelFragment.dp(root, 48)));
        View back = AudioVolumePanelFragment.text(root, View.NO_ID, R.string.audio_back, 0xFF424242,
            new AudioRecorderPanelClickListener(this, 1));
        root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            AudioVolumePanelFragment.dp(root, 48)));
        return root;
    }

    // Entry points for the listeners of this panel.
    static int getSavedPlayState(AudioRecorderPanelFragment fragment) {
        return fragment.playState;
    }

    static void restorePlayState(AudioRecorderPanelFragment fragment, int playState) {
        fragment.playState = playState;
    }

    static int getSavedViewState(AudioRecorderPanelFragment fragment) {
        return fragment.viewState;
    }

    static void restoreViewState(AudioRecorderPanelFragment fragment, int viewState) {
        fragment.viewState = viewState;
    }

    static void setPlayDuration(AudioRecorderPanelFragment fragment, long playDuration) {
        fragment.playDuration = playDuration;
    }

    static RecorderWaveView getVolumeView(AudioRecorderPanelFragment fragment) {
        if (fragment.volumeView == null) {
            fragment.volumeView = new RecorderWaveView(fragment.requireContext());
        }
        return fragment.volumeView;
    }

    static void setPlaying(AudioRecorderPanelFragment fragment, boolean playing) {
        fragment.playing = playing;
    }

    // no recorder panel here: a saved recording is not added
    static void onRecordSaved(AudioRecorderPanelFragment fragment, String path) {
    }

    // With no microphone, the record buttons and UI updates do nothing; back returns to the menu.
    static void onRecordClick(AudioRecorderPanelFragment fragment, View view) {
    }

    static void onBackClick(AudioRecorderPanelFragment fragment, View view) {
        NavHostFragment.findNavController(fragment).navigate(R.id.audioEditMenuFragment);
    }

    static void onConfirmClick(AudioRecorderPanelFragment fragment, View view) {
    }

    static void onPauseClick(AudioRecorderPanelFragment fragment, View view) {
    }

    static void onCancelClick(AudioRecorderPanelFragment fragment, View view) {
    }

    static void updateRecordingUi(AudioRecorderPanelFragment fragment) {
    }

    static void resetRecordingUi(AudioRecorderPanelFragment fragment) {
    }

    static Switch getNoiseSwitch(AudioRecorderPanelFragment fragment) {
        if (fragment.noiseSwitch == null) {
            fragment.noiseSwitch = new Switch(fragment.requireContext());
        }
        return fragment.noiseSwitch;
    }

    static View getNoiseSwitchLayout(AudioRecorderPanelFragment fragment) {
        return getNoiseSwitch(fragment);
    }

    static void setNoiseReductionOn(AudioRecorderPanelFragment fragment, boolean on) {
        fragment.noiseReductionOn = on;
    }

    static boolean isNoiseReductionOn(AudioRecorderPanelFragment fragment) {
        return fragment.noiseReductionOn;
    }

    static AudioRecorder getRecorder(AudioRecorderPanelFragment fragment) {
        return fragment.recorder;
    }
}
