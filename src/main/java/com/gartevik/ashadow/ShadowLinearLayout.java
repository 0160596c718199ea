/*
 * A LinearLayout that draws a shadow under each visible child. onMeasure chooses a cached shadow
 * drawable for each child's ShadowConfig and stores it in the child's ShadowLinearLayoutParams.
 * drawChild then passes that drawable and the params' shadowX and shadowY offsets to shadowManager
 * before the child itself paints. Removing a child or detaching the layout clears the stored
 * drawable, so the next measure pass fetches one again.
 */
package com.gartevik.ashadow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import shadow.ShadowConfig;
import shadow.ShadowLinearLayoutParams;
import shadow.MutableShadowConfig;

import app.view.MultiHolder;

public class ShadowLinearLayout extends LinearLayout {
    /**
     * One instance per layout, used by drawChild for every child's shadow.
     */
    public final MultiHolder shadowManager = new MultiHolder(6);

    public ShadowLinearLayout(Context context) {
        super(context);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The shadow is drawn before super.drawChild, so the child paints over it. INVISIBLE and
        // GONE children get no shadow.
        if (child.getVisibility() == View.VISIBLE) {
            ShadowLinearLayoutParams layoutParams = (ShadowLinearLayoutParams) child.getLayoutParams();
            if (null != layoutParams.drawable) {
                shadowManager.drawViewWithMatrix(canvas, child, layoutParams.drawable, layoutParams.shadowX, layoutParams.shadowY);
            }
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public final LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new ShadowLinearLayoutParams();
    }

    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ShadowLinearLayoutParams(getContext(), attrs);
    }

    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ShadowLinearLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params type fails this check, so addView converts it through
        // generateLayoutParams(ViewGroup.LayoutParams). That keeps every cast to
        // ShadowLinearLayoutParams in this class valid.
        return p instanceof ShadowLinearLayoutParams;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops each child's drawable reference; a child that is attached again later gets a new
        // drawable from onMeasure.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ShadowLinearLayoutParams layoutParams = (ShadowLinearLayoutParams) child.getLayoutParams();
            if (null != layoutParams) {
                if (null != layoutParams.drawable) {
                    layoutParams.drawable = null;
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                ShadowLinearLayoutParams layoutParams = (ShadowLinearLayoutParams) child.getLayoutParams();
                // In the layout editor the child's config is copied into a snapshot object kept in
                // its params and reused across passes, and that copy is used in its place.
                boolean preview = isInEditMode();
                ShadowConfig config = layoutParams.shadowConfig;
                if (preview) {
                    if (null == layoutParams.snapshot) {
                        layoutParams.snapshot = new MutableShadowConfig();
                    }
                    layoutParams.snapshot.copyFrom(config);
                    config = layoutParams.snapshot;
                }
                // A drawable is fetched only when the child has none or its config no longer
                // equals the current one. Repeated measure passes with an unchanged config
                // therefore reuse the same drawable.
                if (null == layoutParams.drawable) {
                    layoutParams.drawable = MultiHolder.obtainCachedDisplay(config);
                } else if (!config.equals(layoutParams.drawable.getConfig())) {
                    layoutParams.drawable = MultiHolder.obtainCachedDisplay(config);
                }
            }
        }
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Clears the drawable of a child taken out of this layout; the null check covers a child
        // without params.
        ShadowLinearLayoutParams layoutParams = (ShadowLinearLayoutParams) child.getLayoutParams();
        if (null != layoutParams) {
            if (null != layoutParams.drawable) {
                layoutParams.drawable = null;
            }
        }
    }
}
