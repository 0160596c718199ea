/*
 * Fills the accessibility node for the copy-audio-effect option of AudioCopyPanelFragment. When
 * the fragment's second choice icon is selected, only the label is read. Otherwise a clickable
 * hint is appended after a period. In both cases the node is reported as not clickable.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;

class CopyAccessibilityDelegate extends View.AccessibilityDelegate {
    final AudioCopyPanelFragment fragment;

    public CopyAccessibilityDelegate(AudioCopyPanelFragment audioCopyPanelFragment) {
        fragment = audioCopyPanelFragment;
    }
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // A null host or info returns before super, so nothing is filled in.
        if (host == null || info == null) {
            return;
        }

        super.onInitializeAccessibilityNodeInfo(host, info);
        if (AudioCopyPanelFragment.getSecondChoiceIcon(fragment).isSelected()) {
            info.setContentDescription(fragment.getResources().getString(R.string.audio_copy_audio_effect));
        } else {
            info.setContentDescription(fragment.getResources().getString(R.string.audio_copy_audio_effect) + "."
                + fragment.getResources().getString(R.string.accessibility_clickable));
        }
        // The click flag and action are cleared after super, replacing whatever super set for this
        // node.
        info.setClickable(false);
        info.removeAction(AccessibilityNodeInfo.ACTION_CLICK);
    }
}
