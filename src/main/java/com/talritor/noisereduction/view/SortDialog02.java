/*
 * Shows a sort-options dialog anchored to the bottom of the screen. It is full width, slides in
 * with an animation and can be cancelled. The constructor keeps the activity callbacks as the sort
 * callback, styles the window, and then wires three rows of the bound layout. Each row gets its
 * own click listener holding this dialog and an index 0, 1 or 2, in row order.
 */
package com.talritor.noisereduction.view;

import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.SortDialog02Binding;

import app.listeners.ActivityCallbacks;

import app.dialog.click.SortDialog02ClickListener;
import app.dialog.click.SortCallback;

public final class SortDialog02 extends BaseBindingDialog<SortDialog02Binding> {

    public static final int DEFAULT_SORT = 0;
    /**
     * Receives the ActivityCallbacks passed to the constructor; the assignment compiles only
     * because that type is usable as a SortCallback.
     */
    public final SortCallback sortCallback ;

    public SortDialog02(BaseActivityKt context , ActivityCallbacks activityCallbacks) {
        super(context, R.style.DialogTheme);
        sortCallback = activityCallbacks;
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Removes the decor view's padding so the content can reach the screen edges
                // instead of sitting inside the default inset.
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        if (window != null) {
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the
            // screen width and takes only the height its content needs.
            window.setLayout(-1, -2);
        }

        // One listener class serves all three rows and tells them apart only by the index passed
        // here.
        binding.createDataLay.setOnClickListener(new SortDialog02ClickListener(this,0));
        binding.fileNameLay.setOnClickListener(new SortDialog02ClickListener(this,1));
        binding.fileTotalLay.setOnClickListener(new SortDialog02ClickListener(this,2));
    }

}
