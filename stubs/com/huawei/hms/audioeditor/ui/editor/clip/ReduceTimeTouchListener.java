// The audio-editor UI kit's hold-to-repeat on the step-back button (the kit can't be had): holding the button repeats
// its click.
package com.huawei.hms.audioeditor.ui.editor.clip;

class ReduceTimeTouchListener extends RepeatTouchListener {
    ReduceTimeTouchListener(DefaultPlayControlView view) {
        super(view);
    }
}
