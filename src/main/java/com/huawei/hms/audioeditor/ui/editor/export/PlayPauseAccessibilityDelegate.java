/*
 * Gives the play button a spoken description that follows its selected state, saying pause while
 * selected and play otherwise.
 */
package com.huawei.hms.audioeditor.ui.editor.export;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;

class PlayPauseAccessibilityDelegate extends View.AccessibilityDelegate {
    final AudioExportActivity activity;

    public PlayPauseAccessibilityDelegate(AudioExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Null arguments return before the superclass runs, so no description is set for them.
        if (host == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Selected means playing, matching how the playback listeners set it.
        if (AudioExportActivity.getPlayButton(activity).isSelected()) {
            info.setContentDescription(activity.getResources().getString(R.string.control_pause));
        } else {
            info.setContentDescription(activity.getResources().getString(R.string.control_play));
        }
    }
}
