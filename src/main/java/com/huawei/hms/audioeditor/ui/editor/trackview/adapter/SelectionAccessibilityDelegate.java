/*
 * Builds a spoken label for a speaker row each time its accessibility node is initialised: the
 * caller's description with the string for selected or not selected appended, written onto the
 * given RelativeLayout rather than the node.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;

import com.huawei.hms.audioeditor.ui.R;

class SelectionAccessibilityDelegate  extends View.AccessibilityDelegate {
    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        // Returns before super runs when either argument is null, so nothing is set in that case.
        if (view == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(view, info);
        if (selected) {
            // The suffix text is read from the adapter's Context on each call, so it follows the
            // current locale resources.
            layout.setContentDescription(description + AiTypeNameRecycleViewAdapter.getContextOf(adapter).getResources().getString(R.string.view_selected));
        } else {
            layout.setContentDescription(description + AiTypeNameRecycleViewAdapter.getContextOf(adapter).getResources().getString(R.string.view_no_selected));
        }
    }
    final AiTypeNameRecycleViewAdapter adapter;

    final boolean selected;

    final RelativeLayout layout;

    /**
     * Prefix text supplied by the caller; the selection suffix is concatenated directly after it,
     * with no separator added here.
     */
    final String description;

    public SelectionAccessibilityDelegate(AiTypeNameRecycleViewAdapter adapter, boolean z, RelativeLayout relativeLayout, String str) {
        this.adapter = adapter;
        selected = z;
        layout = relativeLayout;
        description = str;
    }
}
