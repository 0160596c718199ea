// Stand-in for the audio-editor UI kit's track scroller com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView (the kit can't be had).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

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
