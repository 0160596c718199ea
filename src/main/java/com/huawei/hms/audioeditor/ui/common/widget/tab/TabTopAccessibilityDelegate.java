/*
 * Gives each tab a spoken description built from its 1-based position, label, selection state and
 * the tab count, and removes the click and long-click actions from the accessibility node. It
 * reads the tab through TabTop's static getters each time the node is built, so the description
 * follows the current selected flag.
 */
package com.huawei.hms.audioeditor.ui.common.widget.tab;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

import java.util.Locale;

class TabTopAccessibilityDelegate extends View.AccessibilityDelegate {
    final TabTop tabTop;
    final int position;

    TabTopAccessibilityDelegate(TabTop tabTop, int position) {
        super();
        this.tabTop = tabTop;
        this.position = position;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        if (host == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        String text = TabTop.getTab(tabTop).text;
        // With no label, the framework's default node info is kept as is, including its click
        // actions.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (TabTop.getTab(tabTop).selected) {
            String selectState = tabTop.getResources().getString(R.string.view_selected);
            String clickable = tabTop.getResources().getString(R.string.accessibility_clickable);
            // Arguments fill the recycler_tab format in order; e.g. the first of three tabs passes
            // position + 1 = 1 and count 3 through DigitalLocal.format. The gesture hint string is
            // appended after formatting.
            info.setContentDescription(String.format(Locale.ROOT, tabTop.getResources().getString(R.string.recycler_tab),
                DigitalLocal.format(position + 1), text, selectState,
                DigitalLocal.format(TabTop.getTabCount(tabTop)), clickable)
                + tabTop.getResources().getString(R.string.control_double_finger_page));
        } else {
            String selectState = tabTop.getResources().getString(R.string.view_no_selected);
            String clickable = tabTop.getResources().getString(R.string.accessibility_clickable);
            info.setContentDescription(String.format(Locale.ROOT, tabTop.getResources().getString(R.string.recycler_tab),
                DigitalLocal.format(position + 1), text, selectState,
                DigitalLocal.format(TabTop.getTabCount(tabTop)), clickable)
                + tabTop.getResources().getString(R.string.control_double_finger_page));
        }
        // The node is marked non-clickable and stripped of click actions only when a description
        // was set.
        info.setClickable(false);
        info.setLongClickable(false);
        info.removeAction(AccessibilityNodeInfo.ACTION_CLICK);
        info.removeAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
    }
}
