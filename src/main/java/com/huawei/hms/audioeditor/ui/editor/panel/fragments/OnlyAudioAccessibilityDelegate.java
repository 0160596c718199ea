/*
 * Fills the accessibility node for the only-audio option of AudioCopyPanelFragment. The
 * description is the plain label when the fragment's first choice icon is selected, and otherwise
 * the label plus a clickable hint. The node itself is always reported as not clickable.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;

class OnlyAudioAccessibilityDelegate extends View.AccessibilityDelegate {
    final AudioCopyPanelFragment fragment;

    public OnlyAudioAccessibilityDelegate(AudioCopyPanelFragment audioCopyPanelFragment) {
        fragment = audioCopyPanelFragment;
    }
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Returns before super when either argument is null, leaving the node untouched.
        if (host == null || info == null) {
            return;
        }

        super.onInitializeAccessibilityNodeInfo(host, info);
        if (AudioCopyPanelFragment.getFirstChoiceIcon(fragment).isSelected()) {
            info.setContentDescription(fragment.getResources().getString(R.string.audio_copy_only_audio));
        } else {
            info.setContentDescription(fragment.getResources().getString(R.string.audio_copy_only_audio) + "."
                    + fragment.getResources().getString(R.string.accessibility_clickable));
        }
        // These run after super, so they replace the click flag and action that super filled in.
        info.setClickable(false);
        info.removeAction(AccessibilityNodeInfo.ACTION_CLICK);
    }
}
