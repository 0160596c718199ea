/*
 * Keeps the text-to-speech panel's character counter in step with the input box, updating it after
 * every edit.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class TextInputCounterWatcher implements TextWatcher {
    final AudioTextToSpeechPanelFragment fragment;

    public TextInputCounterWatcher(AudioTextToSpeechPanelFragment audioTextToSpeechPanelFragment) {
        this.fragment = audioTextToSpeechPanelFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void afterTextChanged(Editable content) {
        // Shows the current length over the maximum, both formatted by DigitalLocal. For example,
        // 12 characters typed against a limit of 500 read as 12/500.
        AudioTextToSpeechPanelFragment.getCountText(this.fragment).setText(DigitalLocal.format(content.toString()
            .length()) + "/" + DigitalLocal.format(AudioTextToSpeechPanelFragment.getMaxLength(this.fragment)));
        // The same two numbers fill the text_input template as the accessibility description.
        // getContext() must be non-null while the watcher is attached.
        AudioTextToSpeechPanelFragment.getCountText(this.fragment).setContentDescription(String.format(
            this.fragment.getContext().getResources().getString(R.string.text_input),
            DigitalLocal.format(content.toString().length()),
            DigitalLocal.format(AudioTextToSpeechPanelFragment.getMaxLength(this.fragment))));
    }
}
