// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVoiceChangeFragment (the kit can't be had): the
// voice types in a row (the kit's VoiceChangeAdapter), a button for the original voice, cancel and apply, built in
// code; apply sets the selected clip's voice type.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.VoiceTypeBean;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.VoiceChangeAdapter;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.VoiceTypeNames;

import java.util.ArrayList;
import java.util.List;

public class AudioVoiceChangeFragment extends Fragment {
    private VoiceTypeCommon voiceType = VoiceTypeCommon.NORMAL;
    private VoiceChangeAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new VoiceChangeBackCallback(this, true));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HAEAsset asset = AudioVolumePanelFragment.viewModel(this).findSelectedAsset();
        if (asset instanceof HAEAudioAsset) {
            voiceType = ((HAEAudioAsset) asset).getVoiceType();
        }
        List<VoiceTypeBean> voices = new ArrayList<>();
        for (VoiceTypeCommon type : VoiceTypeCommon.values()) {
            if (type != VoiceTypeCommon.NORMAL) {
                voices.add(new VoiceTypeBean(type, R.drawable.icon_change_voice,
                    VoiceTypeNames.getInstance().getNameMap().get(type), type == voiceType));
            }
        }
        adapter = new VoiceChangeAdapter(requireContext(), voiceType, voices,
            (position, bean) -> choose(this, bean.getVoiceType()));
        LinearLayout root = AudioVolumePanelFragment.panel(requireContext(), R.string.change_of_voice);
        RecyclerView list = new RecyclerView(requireContext());
        list.setId(R.id.rv_voice_type);
        list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            AudioVolumePanelFragment.dp(root, 96)));
        root.addView(AudioVolumePanelFragment.text(root, View.NO_ID, R.string._none, Color.GRAY,
            new VoiceChangeClickListener(this, 2)), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            AudioVolumePanelFragment.dp(root, 40)));
        AudioVolumePanelFragment.buttons(root, new VoiceChangeClickListener(this, 0),
            new VoiceChangeClickListener(this, 1));
        return root;
    }

    private static void choose(AudioVoiceChangeFragment fragment, VoiceTypeCommon type) {
        fragment.voiceType = type;
        fragment.adapter.selectVoiceType(type);
    }

    public NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    static void onFirstButtonClick(AudioVoiceChangeFragment fragment, View view) {
        fragment.getNavController().navigate(R.id.audioEditMenuFragment);
    }

    static void onSecondButtonClick(AudioVoiceChangeFragment fragment, View view) {
        EditPreviewViewModel viewModel = AudioVolumePanelFragment.viewModel(fragment);
        if (viewModel.findSelectedAsset() != null && viewModel.changePitch(fragment.voiceType)) {
            viewModel.updateTrackData();
        }
        fragment.getNavController().navigate(R.id.audioEditMenuFragment);
    }

    static void onThirdButtonClick(AudioVoiceChangeFragment fragment, View view) {
        choose(fragment, VoiceTypeCommon.NORMAL);
    }

    // No view model of the kit feeds the panel's observer: these entry points have nothing to show.
    static void onStateChanged(AudioVoiceChangeFragment fragment, Boolean state) {
    }

    static void onMessageChanged(AudioVoiceChangeFragment fragment, String message) {
    }

    static void onListChanged(AudioVoiceChangeFragment fragment, List list) {
    }

    static void onVoiceChangeBeanChanged(AudioVoiceChangeFragment fragment, VoiceTypeBean bean) {
    }
}
