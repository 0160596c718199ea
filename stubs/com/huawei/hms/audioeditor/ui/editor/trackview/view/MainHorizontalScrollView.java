// Stand-in for the audio-editor UI kit's track scroller com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView (the kit can't be had).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.huawei.hms.audioeditor.ui.R;

public class MainHorizontalScrollView extends HorizontalScrollView {
    public interface ScrollChangeListener {
        void onViewportChanged(int left, int top, int oldLeft, int oldTop);
    }

    public interface ScrollEndListener {
        void onScrollEnd();
    }

    public interface ScrollStateListener {
        void onScrollLockChanged(boolean locked);

        void onScrollProgress(double progress);
    }

    private ScrollChangeListener scrollChangeListener;
    private ScrollEndListener scrollEndListener;
    private ScrollStateListener scrollCallback;
    private boolean scrolledByCode;

    public MainHorizontalScrollView(Context context) {
        super(context);
    }

    public MainHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public void setScrollEndListener(ScrollEndListener listener) {
        scrollEndListener = listener;
    }

    public void setScrollCallback(ScrollStateListener callback) {
        scrollCallback = callback;
    }

    // the kit's drag auto-scroll: moves by offset px, as the finger dragging a clip or handle drives it
    public void scrollTo(int offset) {
        scrollByOffset(offset);
    }

    // a scroll the code asks for (the playhead's time, a new zoom) is not a user's: the listener hears only touches
    @Override
    public void scrollTo(int x, int y) {
        scrolledByCode = true;
        super.scrollTo(x, y);
        scrolledByCode = false;
    }

    // a finger or a fling scrolls from 0 as far as the ruler reaches (the timeline's end under the playhead), not over
    // the lanes' trailing space past it, and a fling does not overshoot either end (past 0 it reads as a negative time)
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
            int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        View ruler = findViewById(R.id.mainTimeLine);
        int range = ruler == null ? scrollRangeX : Math.min(scrollRangeX, Math.max(0, ruler.getWidth() - getWidth()));
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, range, scrollRangeY, 0, maxOverScrollY,
                isTouchEvent);
    }

    public void scrollByOffset(int offset) {
        super.scrollTo(getScrollX() + offset, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null && !scrolledByCode) {
            scrollChangeListener.onViewportChanged(l, t, oldl, oldt);
        }
        if (scrollEndListener != null && l == oldl) {
            scrollEndListener.onScrollEnd();
        }
    }
}
