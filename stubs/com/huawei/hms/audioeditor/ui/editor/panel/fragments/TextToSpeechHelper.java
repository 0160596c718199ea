// Stand-in for the audio-editor UI kit's text input helper types com.huawei.hms.audioeditor.ui.editor.panel.fragments.TextToSpeechHelper (the kit can't be had).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

public final class TextToSpeechHelper {
    private TextToSpeechHelper() {
    }

    /** Told about the text-to-speech input; the kit's listener handles nothing. */
    public interface TextToSpeechCallback {
    }
}
