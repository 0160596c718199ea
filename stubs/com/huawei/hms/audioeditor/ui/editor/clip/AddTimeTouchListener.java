// The audio-editor UI kit's hold-to-repeat on the step-forward button (the kit can't be had): holding the button
// repeats its click.
package com.huawei.hms.audioeditor.ui.editor.clip;

class AddTimeTouchListener extends RepeatTouchListener {
    AddTimeTouchListener(DefaultPlayControlView view) {
        super(view);
    }
}
