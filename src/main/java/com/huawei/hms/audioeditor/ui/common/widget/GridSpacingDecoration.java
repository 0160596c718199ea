/*
 * Adds spacing to RecyclerView items: every item gets the spacing below it, and when there is more
 * than one column, items at odd layout positions also get it on their leading side, which is the
 * right edge under right-to-left layout and the left edge otherwise.
 */
package com.huawei.hms.audioeditor.ui.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

/**
 * GridSpacingDecoration
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * mSpacing
     */
    private int mSpacing;

    /**
     * mColumnCount
     */
    private int mColumnCount;

    /**
     * Construction Function
     *
     * @param spacing spacing
     * @param columnCount columnCount
     */
    public GridSpacingDecoration(int spacing, int columnCount) {
        mSpacing = spacing;
        mColumnCount = columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // With one column no side gap is added; otherwise only parity counts, whatever the column
        // count. For example, position 3 gives mSpacing and position 4 gives 0.
        int left = (mColumnCount == 1 || pos % 2 == 0) ? 0 : mSpacing;
        int right = (mColumnCount == 1 || pos % 2 == 0) ? 0 : mSpacing;
        outRect.bottom = mSpacing;
        if (CommonUtils.isRtlLayout()) {
            outRect.right = right;
        } else {
            outRect.left = left;
        }
    }
}
