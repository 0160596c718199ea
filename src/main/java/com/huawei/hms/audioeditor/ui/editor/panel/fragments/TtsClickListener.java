/*
 * One click-listener class routes seven text-to-speech panel actions to the fragment's static
 * handlers: close, confirm, speaker, language, preview, clear and settings. The action is chosen
 * by a type fixed at construction.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

public final class TtsClickListener implements View.OnClickListener {
    public final int type;
    public final AudioTextToSpeechPanelFragment fragment;
    public TtsClickListener(AudioTextToSpeechPanelFragment audioTextToSpeechPanelFragment, int i) {
        this.type = i;
        this.fragment = audioTextToSpeechPanelFragment;
    }
    @Override
    public final void onClick(View view) {
        int i = this.type;
        AudioTextToSpeechPanelFragment audioTextToSpeechPanelFragment = this.fragment;
        // Types 0 to 5 each map to one handler. Any other value, negatives included, falls to
        // onSettingClick instead of failing, so a new button needs its own case before the
        // default.
        switch (i) {
            case 0:
                AudioTextToSpeechPanelFragment.onCloseClick(audioTextToSpeechPanelFragment, view);
                break;
            case 1:
                AudioTextToSpeechPanelFragment.onConfirmClick(audioTextToSpeechPanelFragment, view);
                break;
            case 2:
                AudioTextToSpeechPanelFragment.onSpeakerClick(audioTextToSpeechPanelFragment, view);
                break;
            case 3:
                AudioTextToSpeechPanelFragment.onLanguageSelectClick(audioTextToSpeechPanelFragment, view);
                break;
            case 4:
                AudioTextToSpeechPanelFragment.onPreviewClick(audioTextToSpeechPanelFragment, view);
                break;
            case 5:
                AudioTextToSpeechPanelFragment.onClearClick(audioTextToSpeechPanelFragment, view);
                break;
            default:
                AudioTextToSpeechPanelFragment.onSettingClick(audioTextToSpeechPanelFragment, view);
                break;
        }
    }
}
