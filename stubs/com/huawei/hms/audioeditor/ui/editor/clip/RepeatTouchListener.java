// Shared part of the kit's hold-to-repeat touch listeners: after 500 ms held, the touched button's click repeats every
// 100 ms until it is released. The touch is not consumed, so a tap still clicks once.
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.view.MotionEvent;
import android.view.View;

class RepeatTouchListener implements View.OnTouchListener {
    private final DefaultPlayControlView controlView;
    private View pressed;
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (pressed != null) {
                pressed.performClick();
                controlView.postDelayed(this, 100);
            }
        }
    };

    RepeatTouchListener(DefaultPlayControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = v;
                controlView.postDelayed(repeat, 500);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = null;
                controlView.removeCallbacks(repeat);
                break;
            default:
                break;
        }
        return false;
    }
}
