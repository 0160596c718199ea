/*
 * Exposes an AudioVerticalSeekBar to accessibility services as a single virtual view with id 0.
 * Every touch point maps to that id. Its node is clickable, has an empty description and uses a
 * bounds rectangle that is never set. Every action on it is reported as handled without changing
 * the view.
 */
package com.huawei.hms.audioeditor.ui.preview;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;

import java.util.List;

/**
 * ExploreByTouchHelper that provides touch exploration for SeekBar
 */
public class MainLaneAccessHelper extends ExploreByTouchHelper {
    private final Rect bounds = new Rect();

    /**
     * constructor of  MainLaneAccessHelper
     *
     * @param view
     */
    public MainLaneAccessHelper(@NonNull final AudioVerticalSeekBar view) {
        super(view);
    }

    @Override
    public void getVisibleVirtualViews(List<Integer> ids) {
        ids.add(0);
        SmartLog.d("MainLaneAccessHelper", "getVisibleVirtualViews : size = " + ids.size());
    }

    @Override
    public void onPopulateNodeForVirtualView(int virtualViewId,
        @NonNull AccessibilityNodeInfoCompat node) {
        SmartLog.d("MainLaneAccessHelper",
            "onPopulateNodeForVirtualView : virtualId = " + virtualViewId);

        // The node's visible bounds.
        node.setBoundsInParent(bounds);
        // constructing  each node's information.
        node.setClickable(true);
        // 16 is the AccessibilityNodeInfo click action value, which matches setClickable above.
        node.addAction(16);
        node.setContentDescription("");
    }

    @Override
    public int getVirtualViewAt(float x, float y) {
        SmartLog.d("MainLaneAccessHelper", "getVirtualViewAt : x = " + x + " , y = " + y);
        return 0;
    }

    @Override
    public boolean onPerformActionForVirtualView(int virtualViewId, int action,
        @Nullable Bundle arguments) {
        SmartLog.d("MainLaneAccessHelper",
            "onPerformActionForVirtualView : virtualId = " + virtualViewId);
        // Returning true tells ExploreByTouchHelper that the action was consumed, for any id or
        // action.
        return true;
    }
}
