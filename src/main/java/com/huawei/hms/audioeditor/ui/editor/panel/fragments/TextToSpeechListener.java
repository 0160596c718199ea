/*
 * Stores the text-to-speech panel fragment as a TextToSpeechCallback; it declares no methods of
 * its own.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

class TextToSpeechListener implements TextToSpeechHelper.TextToSpeechCallback {
    final AudioTextToSpeechPanelFragment fragment;
    public TextToSpeechListener(AudioTextToSpeechPanelFragment audioTextToSpeechPanelFragment) {
        this.fragment = audioTextToSpeechPanelFragment;
    }
}
