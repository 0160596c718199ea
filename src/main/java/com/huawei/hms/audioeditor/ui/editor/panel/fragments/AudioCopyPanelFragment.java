/*
 * Shows a copy panel whose two choice images and four sure and cancel controls are wired to
 * listener classes of this package that get this fragment. The chosen mode lives in copyMode,
 * which starts at 0 and is replaced through setCopyType. onCancelClicked and onOnlyCopySelected
 * pass the mode to AssetCopyViewModel.selectCopyMode before returning to the edit menu, while the
 * other two handlers only navigate. initWidgets links the copy model to the activity-scoped
 * preview model.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.preview.AssetCopyViewModel;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

/**
 * Fragment class for copying audio panel functionality
 *
 */
public class AudioCopyPanelFragment extends BaseFragment {

    private ImageView cancelButton;
    private TextView titleText;
    private AssetCopyViewModel copyViewModel;
    private ImageView sureButton;
    private ImageView onlyCopyAudioButton;
    private ImageView copyAllAudioButton;
    private TextView sureText;
    private TextView cancelText;
    /**
     * Stays 0 until setCopyType replaces it, and is read only by the two handlers that call
     * selectCopyMode.
     */
    private int copyMode = 0;

    /**
     * Static accessors expose the choice images to helper classes that receive the fragment as an
     * argument.
     */
    public static ImageView getSecondChoiceIcon(AudioCopyPanelFragment fragment) {
        return fragment.copyAllAudioButton;
    }

    public static ImageView getFirstChoiceIcon(AudioCopyPanelFragment fragment) {
        return fragment.onlyCopyAudioButton;
    }

    @Override
    public void initData() {
        titleText.setText(R.string._duplicating);
    }

    @Override
    public void initListeners() {
        registerBackPressHandler();
        // Four listener instances, with codes 0 to 3, are set on the sure image, the sure text,
        // the cancel text and the cancel image, in that order.
        sureButton.setOnClickListener(new CopyPanelClickListener(this, 0));
        sureText.setOnClickListener(new CopyPanelClickListener(this, 1));
        cancelText.setOnClickListener(new CopyPanelClickListener(this, 2));
        cancelButton.setOnClickListener(new CopyPanelClickListener(this, 3));
        onlyCopyAudioButton.setOnClickListener(new AudioCopyPanelSelectListener(this));
        copyAllAudioButton.setOnClickListener(new AudioCopyPanelTabClickListener(this));

    }

    @Override
    public void initWidgets() {
        // requireActivity throws if the fragment is not attached, so this must run while it is
        // attached.
        copyViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AssetCopyViewModel.class);
        EditPreviewViewModel previewViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EditPreviewViewModel.class);
        copyViewModel.setEditViewModel(previewViewModel);
    }

    /**
     * Stores the mode and returns the same value it was given.
     */
    public static int setCopyType(AudioCopyPanelFragment fragment, int copyMode) {
        fragment.copyMode = copyMode;
        return copyMode;
    }

    /**
     * Applies the stored mode and then navigates; if setCopyType was never called, mode 0 is
     * applied.
     */
    private void onCancelClicked(View view) {
        copyViewModel.selectCopyMode(copyMode);
        navController.navigate(R.id.audioEditMenuFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_copy_panel;
    }

    private void onOnlyCopySelected(View view) {
        copyViewModel.selectCopyMode(copyMode);
        navController.navigate(R.id.audioEditMenuFragment);
    }

    @Override
    public void initView(View view) {
        sureButton = view.findViewById(R.id.iv_panel_sure);
        titleText = view.findViewById(R.id.tv_panel_nav_title);
        onlyCopyAudioButton = view.findViewById(R.id.img_only_copy_audio);
        copyAllAudioButton = view.findViewById(R.id.img_copy_audio_all);
        sureText = view.findViewById(R.id.tv_sure);
        cancelText = view.findViewById(R.id.tv_cancel);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);
        // Each choice image gets its own accessibility delegate, built with this fragment.
        copyAllAudioButton.setAccessibilityDelegate(new CopyAccessibilityDelegate(this));
        onlyCopyAudioButton.setAccessibilityDelegate(new OnlyAudioAccessibilityDelegate(this));
    }

    private void onImageCancelClicked(View view) {
        navController.navigate(R.id.audioEditMenuFragment);
    }

    private void onTextCancelClicked(View view) {
        navController.navigate(R.id.audioEditMenuFragment);
    }

    // Static entry points used by the listener classes of this package.
    public static void onFirstButtonClick(AudioCopyPanelFragment fragment, View view) {
        // onFirstButtonClick and onSecondButtonClick both apply the copy mode; onThirdButtonClick
        // and onFourthButtonClick only navigate.
        fragment.onCancelClicked(view);
    }

    public static void onThirdButtonClick(AudioCopyPanelFragment fragment, View view) {
        fragment.onTextCancelClicked(view);
    }

    public static void onFourthButtonClick(AudioCopyPanelFragment fragment, View view) {
        fragment.onImageCancelClicked(view);
    }

    public static void onSecondButtonClick(AudioCopyPanelFragment fragment, View view) {
        fragment.onOnlyCopySelected(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
