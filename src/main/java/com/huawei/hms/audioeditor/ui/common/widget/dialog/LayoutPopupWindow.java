/*
 * A popup window built from a layout resource. The constructor inflates and measures the layout
 * and makes the popup focusable, dismissible by an outside touch, full-width and as tall as its
 * content. It then hands the inflated view to the callback so the caller can bind it before
 * showing the popup.
 */
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * LayoutPopupWindow
 */
public final class LayoutPopupWindow extends PopupWindow {

    private View contentView;

    private Activity activity;

    private int layoutRes;

    private ViewReadyListener callback;

    /**
     * LayoutPopupWindow构造接口
     *
     * @param activity activity
     * @param layoutRes layoutRes
     * @param callback callback
     */
    public LayoutPopupWindow(final Activity activity, int layoutRes, ViewReadyListener callback) {
        super();
        this.layoutRes = layoutRes;
        this.activity = activity;
        this.callback = callback;
        contentView = LayoutInflater.from(this.activity).inflate(this.layoutRes, null, false);
        // Measuring with UNSPECIFIED gives the content's natural size, which the caller can read
        // from its measured width and height before the popup is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(contentView);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        contentView.setFocusableInTouchMode(true);
        // The callback runs inside the constructor, so it must be non-null and must not rely on
        // the popup being shown yet.
        callback.onViewReady(contentView);
    }

    /**
     * ViewReadyListener
     */
    public interface ViewReadyListener {

        /**
         * @param view view
         */
        public void onViewReady(View view);
    }
}
