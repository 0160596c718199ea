/*
 * Builds a full-width, cancelable confirmation dialog. The constructor stores the listener and
 * attaches ConfirmDialogClickListener with index 0 to the confirm view and 1 to the cancel view.
 * fillAndShow sets the title, message and confirm text and then shows the dialog.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogConfirmBinding;

import app.dialog.click.ConfirmDialogClickListener;
import app.dialog.click.ConfirmListener;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends BaseBindingDialog<DialogConfirmBinding> {
    public static final int DEFAULT_INDEX = 0;

    public final ConfirmListener listener;

    /**
     * The texts are set before show, so the dialog appears already filled, and one instance can be
     * shown again with new texts.
     */
    public final void fillAndShow(String title, String msg, String btnCentent) {
        DialogConfirmBinding binding = (DialogConfirmBinding) this.binding;
        binding.tvMsg.setText(msg);
        binding.tvTitle.setText(title);
        binding.viewConfirm.setText(btnCentent);
        this.show();
    }

    public ConfirmDialog(Context context, ConfirmListener mOnDiaLogClickListener) {
        super(context, R.style.DialogTheme);
        // Kotlin checks throw on a null listener or context before the binding is used.
        Intrinsics.checkNotNullParameter(mOnDiaLogClickListener, "mOnDiaLogClickListener");
        Intrinsics.checkNotNull(context);
        this.listener = mOnDiaLogClickListener;
        setCancelable(true);
        Window window = this.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
            window.setLayout(-1, -2);
        }

        ((DialogConfirmBinding) binding).viewConfirm.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        ((DialogConfirmBinding) binding).viewCancel.setOnClickListener(new ConfirmDialogClickListener(this, 1));
    }
}
