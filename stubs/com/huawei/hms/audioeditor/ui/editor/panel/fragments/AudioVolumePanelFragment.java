// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumePanelFragment (the kit can't be had): a
// volume seek bar (0 to 200 %) with cancel and apply buttons, built in code; apply sets the selected clip's volume. Its
// static helpers build the title and buttons of the kit's other stand-in panels.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.AudioSeekBar;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

public class AudioVolumePanelFragment extends Fragment {
    // volume in percent
    private int volume = 100;
    private AudioSeekBar volumeSeekBar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HAEAsset asset = viewModel(this).findSelectedAsset();
        if (asset instanceof HAEAudioAsset) {
            volume = Math.round(((HAEAudioAsset) asset).getVolume() * 100);
        }
        LinearLayout root = panel(requireContext(), R.string.volume);
        volumeSeekBar = new AudioSeekBar(requireContext());
        volumeSeekBar.setId(R.id.sb_volume);
        volumeSeekBar.setProgressMax(200);
        volumeSeekBar.setProgress(volume);
        volumeSeekBar.setOnProgressChangedListener(new VolumeSeekBarListener(this));
        root.addView(volumeSeekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(root, 56)));
        buttons(root, new VolumePanelClickListener(this, 0), new VolumePanelClickListener(this, 1));
        return root;
    }

    static void onFirstButtonClick(AudioVolumePanelFragment fragment, View view) {
        NavHostFragment.findNavController(fragment).navigate(R.id.audioEditMenuFragment);
    }

    static void onSecondButtonClick(AudioVolumePanelFragment fragment, View view) {
        EditPreviewViewModel viewModel = viewModel(fragment);
        HAEAsset asset = viewModel.findSelectedAsset();
        if (asset instanceof HAEAudioAsset) {
            ((HAEAudioAsset) asset).setVolume(fragment.volume / 100f);
            viewModel.updateTrackData();
        }
        NavHostFragment.findNavController(fragment).navigate(R.id.audioEditMenuFragment);
    }

    static void setVolume(AudioVolumePanelFragment fragment, int volume) {
        fragment.volume = volume;
    }

    static int getVolume(AudioVolumePanelFragment fragment) {
        return fragment.volume;
    }

    static View getVolumeView(AudioVolumePanelFragment fragment) {
        return fragment.volumeSeekBar;
    }

    static Context getSpeakContext(AudioVolumePanelFragment fragment) {
        return fragment.requireContext();
    }

    static Context getTouchHintContext(AudioVolumePanelFragment fragment) {
        return fragment.requireContext();
    }

    static EditPreviewViewModel viewModel(Fragment panel) {
        return new ViewModelProvider(panel.requireActivity()).get(EditPreviewViewModel.class);
    }

    static int dp(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    /** A panel's root: its title on top, controls below. */
    static LinearLayout panel(Context context, int title) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(root, 12);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = text(root, R.id.tv_panel_nav_title, title, Color.BLACK, null);
        titleView.setTextSize(16);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(root, 40)));
        return root;
    }

    /** Cancel and apply, side by side at the panel's foot. */
    static void buttons(LinearLayout root, View.OnClickListener cancel, View.OnClickListener apply) {
        LinearLayout row = new LinearLayout(root.getContext());
        row.addView(text(root, R.id.iv_panel_cancel, R.string.panel_cancel, Color.DKGRAY, cancel),
            new LinearLayout.LayoutParams(0, dp(root, 48), 1));
        row.addView(text(root, R.id.iv_panel_sure, R.string.panel_apply, 0xFF2E7D32, apply),
            new LinearLayout.LayoutParams(0, dp(root, 48), 1));
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A word; with a listener, a button in the given colour. */
    static TextView text(View parent, int id, int word, int color, View.OnClickListener listener) {
        TextView view = new TextView(parent.getContext());
        view.setId(id);
        view.setText(word);
        view.setGravity(Gravity.CENTER_VERTICAL | (listener == null ? Gravity.START : Gravity.CENTER));
        if (listener == null) {
            view.setTextColor(color);
        } else {
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(color);
            view.setOnClickListener(listener);
        }
        return view;
    }
}
