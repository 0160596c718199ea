// The audio-editor UI kit's spoken description of the play button (the kit can't be had): play or pause, from the
// button's state.
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;

class PlayButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    private final DefaultPlayControlView view;

    PlayButtonAccessibilityDelegate(DefaultPlayControlView view) {
        this.view = view;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(view.getResources().getString(
            host.isSelected() ? R.string.control_pause : R.string.control_play));
    }
}
