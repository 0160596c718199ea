/*
 * A RelativeLayout that paints a shadow behind each visible child. During measuring, each child's
 * ShadowRelativeLayoutParams receives a cached drawable matching its ShadowConfig. While drawing,
 * shadowManager paints that drawable at the params' shadowX and shadowY offsets just before the
 * child. The drawable reference is dropped when a child is removed or the layout is detached, and
 * the next onMeasure obtains a new one.
 */
package com.gartevik.ashadow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import shadow.ShadowConfig;
import shadow.ShadowRelativeLayoutParams;
import shadow.MutableShadowConfig;

import app.view.MultiHolder;

public class ShadowRelativeLayout extends RelativeLayout {

    /**
     * Shared by all children of this layout when their shadows are drawn.
     */
    public final MultiHolder shadowManager = new MultiHolder(6);

    public ShadowRelativeLayout(Context context) {
        super(context);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Only VISIBLE children get a shadow, painted before super.drawChild so the child covers
        // it. The cast expects every child's params to be ShadowRelativeLayoutParams, as built by
        // the generateLayoutParams overrides.
        if (child.getVisibility() == View.VISIBLE) {
            ShadowRelativeLayoutParams layoutParams = (ShadowRelativeLayoutParams) child.getLayoutParams();
            if (null != layoutParams.drawable) {
                shadowManager.drawViewWithMatrix(canvas, child, layoutParams.drawable, layoutParams.shadowX, layoutParams.shadowY);
            }
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ShadowRelativeLayoutParams();
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ShadowRelativeLayoutParams(getContext(), attrs);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ShadowRelativeLayoutParams(p);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Forgets every child's shadow drawable when the layout leaves the window; onMeasure
        // rebuilds them after reattachment.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ShadowRelativeLayoutParams layoutParams = (ShadowRelativeLayoutParams) child.getLayoutParams();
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
                ShadowRelativeLayoutParams layoutParams = (ShadowRelativeLayoutParams) child.getLayoutParams();
                boolean preview = isInEditMode();
                ShadowConfig config = layoutParams.shadowConfig;
                if (preview) {
                    // 编辑模式下使用配置的副本
                    if (null == layoutParams.snapshot) {
                        layoutParams.snapshot = new MutableShadowConfig();
                    }
                    // copyFrom runs on every pass, so a changed config reaches the snapshot on the
                    // next measure.
                    layoutParams.snapshot.copyFrom(config);
                    config = layoutParams.snapshot;
                }
                // 创建缓存阴影图形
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
        // A removed child keeps its params but loses its drawable reference.
        ShadowRelativeLayoutParams layoutParams = (ShadowRelativeLayoutParams) child.getLayoutParams();
        if (null != layoutParams) {
            if (null != layoutParams.drawable) {
                layoutParams.drawable = null;
            }
        }
    }
}
