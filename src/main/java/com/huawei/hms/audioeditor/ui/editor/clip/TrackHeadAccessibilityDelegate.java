/*
 * Describes its host to screen readers as the track head in an open or closed state, chosen by
 * whether the activity's lane head view is selected, followed by a period and the label, and hides
 * the click action.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;

class TrackHeadAccessibilityDelegate extends View.AccessibilityDelegate {
    private final AudioClipsActivity activity;
    private final String label;

    public TrackHeadAccessibilityDelegate(AudioClipsActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Returns before calling super when either argument is null, leaving the node untouched.
        if (host == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (AudioClipsActivity.getLaneHeadView(activity).isSelected()) {
            info.setContentDescription(String.format(activity.getResources().getString(R.string.preview_track_head),
                activity.getResources().getString(R.string.control_open)) + "." + label);
        } else {
            info.setContentDescription(String.format(activity.getResources().getString(R.string.preview_track_head),
                activity.getResources().getString(R.string.control_close)) + "." + label);
        }
        // Both the clickable flag and ACTION_CLICK are removed, so accessibility services are not
        // offered a click on this node.
        info.setClickable(false);
        info.removeAction(AccessibilityNodeInfo.ACTION_CLICK);
    }
}
