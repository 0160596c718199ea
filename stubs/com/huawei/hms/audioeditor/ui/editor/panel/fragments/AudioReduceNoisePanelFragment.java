// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioReduceNoisePanelFragment (the kit can't be had): an empty panel with apply/cancel views that follows the noise view model.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.ui.preview.ReduceNoiseViewModel;

import java.util.List;

public class AudioReduceNoisePanelFragment extends Fragment {
    private View applyView;
    private View cancelView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        applyView = new View(context);
        cancelView = new View(context);
        applyView.setOnClickListener(new NoisePanelClickListener(this, 0));
        cancelView.setOnClickListener(new NoisePanelClickListener(this, 1));
        ReduceNoiseViewModel viewModel = new ViewModelProvider(requireActivity()).get(ReduceNoiseViewModel.class);
        viewModel.optionsLiveData.observe(this, new NoisePanelObserver(this, 0));
        viewModel.stateLiveData.observe(this, new NoisePanelObserver(this, 1));
    }

    // The empty panel has no noise list or level to show: its listeners' entry points do nothing.
    static void onApplyClick(AudioReduceNoisePanelFragment fragment, View view) {
    }

    static void onCancelClick(AudioReduceNoisePanelFragment fragment, View view) {
    }

    static void onNoiseListChanged(AudioReduceNoisePanelFragment fragment, List list) {
    }

    static void onNoiseLevelChanged(AudioReduceNoisePanelFragment fragment, Integer level) {
    }
}
