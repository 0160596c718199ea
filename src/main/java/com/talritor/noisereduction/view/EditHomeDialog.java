/*
 * Builds a dialog that sits at the bottom of the screen, spans the full width with the decor
 * padding removed, slides with a bottom animation and cannot be cancelled by the user. It keeps
 * the given FileActionListener and an empty filePath. Each of its four buttons gets an
 * EditHomeClickListener that holds the dialog and its own code from 0 to 3.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogEdithomeBinding;

import app.dialog.click.EditHomeClickListener;
import app.dialog.click.FileActionListener;

public final class EditHomeDialog extends BaseBindingDialog<DialogEdithomeBinding> {
    public final String filePath;
    public final FileActionListener listener;

    public EditHomeDialog(Context context, FileActionListener mOnDiaLogClickListener) {
        super(context, R.style.DialogTheme);
        this.listener = mOnDiaLogClickListener;
        this.filePath = "";
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        Window window1 = getWindow();
        if (window1 != null) {
            window1.setWindowAnimations(R.style.BottomDialog_Animation);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            View decorView = window2.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height taken from
            // the content.
            window3.setLayout(-1, -2);
        }
        ((DialogEdithomeBinding) this.binding).closeDialog.setOnClickListener(new EditHomeClickListener(this, 0));
        ((DialogEdithomeBinding) this.binding).viewShare.setOnClickListener(new EditHomeClickListener(this, 1));
        ((DialogEdithomeBinding) this.binding).viewCancel.setOnClickListener(new EditHomeClickListener(this, 2));
        ((DialogEdithomeBinding) this.binding).viewShow.setOnClickListener(new EditHomeClickListener(this, 3));
    }
}
