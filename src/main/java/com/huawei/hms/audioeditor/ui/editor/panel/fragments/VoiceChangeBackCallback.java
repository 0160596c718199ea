/*
 * Handles the back key on the voice-change screen by navigating to the edit menu fragment.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.activity.OnBackPressedCallback;

import com.huawei.hms.audioeditor.ui.R;

// 处理返回键事件
class VoiceChangeBackCallback extends OnBackPressedCallback {
    final AudioVoiceChangeFragment fragment;

    /**
     * b is passed to OnBackPressedCallback as the initial enabled state; the callback handles back
     * presses only while it is enabled.
     */
    public VoiceChangeBackCallback(AudioVoiceChangeFragment audioVoiceChangeFragment, boolean b) {
        super(b);
        this.fragment = audioVoiceChangeFragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.getNavController().navigate(R.id.audioEditMenuFragment);
    }
}
