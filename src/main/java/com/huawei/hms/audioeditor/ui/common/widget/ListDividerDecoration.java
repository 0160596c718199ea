/*
 * Draws dividers between RecyclerView items. The constructor loads the theme's list divider
 * drawable and sets up a fill paint in the given color. getItemOffsets reserves dividerSize pixels
 * under each item. onDraw paints a strip dividerSize thick just past each attached child except
 * the last, first with the drawable and then with the paint. The orientation decides whether the
 * strips stand upright (horizontal lists) or lie flat (vertical lists).
 */
package com.huawei.hms.audioeditor.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ListDividerDecoration
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * constant
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * divider
     */
    private Drawable divider;

    /**
     * size
     */
    private int dividerSize = 2;

    /**
     * paint
     */
    private Paint paint;

    /**
     * orientation
     */
    private int orientation;

    /**
     * startPosition
     */
    private int startPosition = 0;

    /**
     * construction function
     *
     * @param context context
     * @param orientation orientation
     * @param margin margin
     * @param color color
     */
    public ListDividerDecoration(Context context, int orientation, int margin, int color) {
        // Only the two RecyclerView orientation constants are accepted; any other value throws at
        // construction.
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException();
        }
        this.orientation = orientation;

        // The drawable comes from the theme's android.R.attr.listDivider and may be null when the
        // theme defines none, which onDraw checks for. The TypedArray is recycled right after the
        // single read.
        TypedArray array = context.obtainStyledAttributes(ATTRS);
        divider = array.getDrawable(0);
        array.recycle();

        // margin replaces the default thickness of 2 and is used both for the reserved offset and
        // for the drawn strip.
        dividerSize = margin;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The offset always goes below the item, whatever the orientation.
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // In a horizontal list each strip is upright and spans the parent's height inside its top
        // and bottom padding.
        if (orientation == RecyclerView.HORIZONTAL) {
            //top: the position
            int top = parent.getPaddingTop();
            //bottom: the position
            int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
            //get the child count Number
            final int count = parent.getChildCount();
            // Indexes run over attached children, not adapter positions. Stopping at count - 1
            // leaves no divider after the last visible child, and startPosition 0 includes the
            // first.
            for (int i = startPosition; i < count - 1; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                //left: the position
                final int left = child.getRight() + params.getMarginEnd();
                //right: the position
                final int right = left + dividerSize;
                // The drawable is drawn first and the paint rectangle second, so when both exist
                // the colored fill covers the theme divider.
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        } else {
            // In a vertical list each strip spans the width between start and end padding and sits
            // just below the child's bottom margin. For example, a child ending at y=100 with
            // bottomMargin 8 and dividerSize 2 gets a strip from 108 to 110.
            Drawable drawable = divider;
            //left: the position
            int left = parent.getPaddingStart();
            //right: the position
            int right = parent.getMeasuredWidth() - parent.getPaddingEnd();
            //get the child count Number
            final int count = parent.getChildCount();
            // With 5 attached children, dividers are drawn under children 0 to 3 only.
            for (int i = startPosition; i < count - 1; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                //top: the position
                final int top = child.getBottom() + params.bottomMargin;
                //bottom: the position
                final int bottom = top + dividerSize;
                if (drawable != null) {
                    drawable.setBounds(left, top, right, bottom);
                    drawable.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }
}
