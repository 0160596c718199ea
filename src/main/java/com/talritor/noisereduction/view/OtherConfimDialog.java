/*
 * Sets up a confirm dialog. The callback is stored first, then the window is sized, and then each
 * of the three buttons gets an OtherConfirmClick that holds this dialog and its index, so a click
 * can reach the listener through the dialog.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogConfirmBinding;

import app.dialog.click.ConfirmCallback;
import app.dialog.click.OtherConfirmClick;

/**
 * Confirm/cancel dialog reporting to a ConfirmCallback: confirm sends onConfirm, cancel and close
 * send onCancel, each then dismissing it.
 */
public final class OtherConfimDialog extends BaseBindingDialog<DialogConfirmBinding> {
    public static final int DEFAULT_VALUE = 0;

    public final ConfirmCallback listener;

    public OtherConfimDialog(Context context, ConfirmCallback listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
            window.setLayout(-1, -2);
        }
        // 0, 1 and 2 select the confirm, cancel and close branches; keep each number paired with
        // its view.
        binding.viewConfirm.setOnClickListener(new OtherConfirmClick(this, 0));
        binding.viewCancel.setOnClickListener(new OtherConfirmClick(this, 1));
        binding.viewClose.setOnClickListener(new OtherConfirmClick(this, 2));
    }
}
