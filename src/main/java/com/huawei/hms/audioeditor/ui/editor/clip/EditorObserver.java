/*
 * When the observed editor instance changes, stores it in the controller first and then registers
 * the controller as the play callback of the editor that getEditor returns.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;

class EditorObserver implements Observer<HuaweiAudioEditor> {
    final AudioClipsController controller;

    EditorObserver(AudioClipsController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(HuaweiAudioEditor editor) {
        controller.setEditor(editor);
        controller.getEditor().setPlayCallback(controller);
    }
}
