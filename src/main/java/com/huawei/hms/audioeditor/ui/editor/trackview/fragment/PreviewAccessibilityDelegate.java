/*
 * Sets the preview control's spoken description to the control_preview format string filled with
 * the control_double_finger text each time its accessibility node is initialised.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;

class PreviewAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        // When either argument is null, the method returns before super and sets no description.
        if (view == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setContentDescription(String.format(fragment.getResources().getString(R.string.control_preview), fragment.getResources().getString(R.string.control_double_finger)));
    }

    final EditPreviewFragment fragment;

    public PreviewAccessibilityDelegate(EditPreviewFragment editPreviewFragment) {
        fragment = editPreviewFragment;
    }
}
