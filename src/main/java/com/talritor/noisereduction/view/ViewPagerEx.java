/*
 * A ViewPager whose swiping can be switched off at runtime through pagingEnabled. While it is
 * false, touch interception and touch handling both return false without the base pager seeing the
 * event, so swipes do nothing.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerEx extends ViewPager {

    public boolean pagingEnabled = true;

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so a disabled pager never passes the event to the base class.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * Takes effect on the next touch event, and a swipe already in progress has its remaining
     * events ignored.
     */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

}
