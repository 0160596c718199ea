/*
 * Accompaniment-separation variant of the shared separation panel: it supplies its own layout and
 * title, and in onCreate it sets separationMode to 0 after super.onCreate and before loadFileKey,
 * so key loading sees this mode.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hms.audioeditor.ui.R;

/**
 * Fragment for accompaniment separation panel of audio editing.
 */
public class AudioAccompanimentSeparationPanelFragment extends BaseSeparationPanelFragment {
    @Override
    public void initView(View view) {
        super.initView(view);
        TextView titleView = navTitle;
        if (titleView != null) {
            titleView.setText(R.string.accompaniment_separation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        separationMode = 0;
        loadFileKey();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_accompaniment_separation_panel;
    }
}
