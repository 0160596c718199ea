/*
 * Builds a spoken description of the current playhead time each time the timeline's accessibility
 * node is initialised. It first copies the timeline's current time into the fragment, then reads
 * that stored value back for both the minutes and seconds phrases. Each phrase uses a plural
 * resource whose form follows its count. Both phrases are then inserted into the control_timeline
 * format string.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;

class TimelineAccessibilityDelegate extends View.AccessibilityDelegate {

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        if (view == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(view, info);
        // Storing the time first means all four DateTimeUtil calls below work on the same value
        // even if playback moves meanwhile.
        EditPreviewFragment.setPlaybackTime(fragment, EditPreviewFragment.getEditorViewModel(fragment).getTimeLine().getCurrentTime());
        // The count that picks the plural form comes from getLocalLongTimeMinutes cast to int,
        // while the shown text comes from getLocalTimeMinutes.
        String local_talkback_minutes = fragment.getResources().getQuantityString(
            R.plurals.minutes_talkback,
            (int) DateTimeUtil.getLocalLongTimeMinutes(EditPreviewFragment.getPlaybackTime(fragment)),
            DateTimeUtil.getLocalTimeMinutes(EditPreviewFragment.getPlaybackTime(fragment)));

        // Here milli2Secs picks the plural form and getLocalTimeSeconds with true gives the text.
        String local_talkback_second = fragment.getResources().getQuantityString(
            R.plurals.seconds_talkback,
            DateTimeUtil.milli2Secs(EditPreviewFragment.getPlaybackTime(fragment)),
            DateTimeUtil.getLocalTimeSeconds(EditPreviewFragment.getPlaybackTime(fragment), true));

        info.setContentDescription(String.format(fragment.getResources().getString(R.string.control_timeline), local_talkback_minutes, local_talkback_second));
    }

    final EditPreviewFragment fragment;

    public TimelineAccessibilityDelegate(EditPreviewFragment editPreviewFragment) {
        fragment = editPreviewFragment;
    }
}
