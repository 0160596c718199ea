// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSoundSeparationPanelFragment (the kit can't be had): the kit's separation panel in its instrument mode, on the separation panel's layout.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.hms.audioeditor.ui.R;

public class AudioSoundSeparationPanelFragment extends BaseSeparationPanelFragment {
    @Override
    public void initView(View view) {
        super.initView(view);
        navTitle.setText(R.string.menu_segregated);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1: the instruments (0 is the accompaniment and voices)
        separationMode = 1;
        loadFileKey();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_accompaniment_separation_panel;
    }
}
