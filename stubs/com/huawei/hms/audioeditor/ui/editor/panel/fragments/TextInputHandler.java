// Stand-in for the audio-editor UI kit's text-to-speech input helper com.huawei.hms.audioeditor.ui.editor.panel.fragments.TextInputHandler (the kit can't be had): keeps the input's listener.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.widget.EditText;

public class TextInputHandler {
    private final EditText editText;
    private final Context context;
    private TextToSpeechHelper.TextToSpeechCallback listener;

    public TextInputHandler(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    public void setListener(TextToSpeechHelper.TextToSpeechCallback listener) {
        this.listener = listener;
    }
}
