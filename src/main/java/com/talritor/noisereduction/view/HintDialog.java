/*
 * Full-width, cancelable dialog whose one message is set just before it shows; showHint and show
 * are other names for showMessage.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogHintBinding;

/**
 * Message dialog with one confirm button that closes it.
 */
public final class HintDialog extends BaseBindingDialog<DialogHintBinding> {

    public HintDialog(Context context) {
        super(context, R.style.DialogTheme);
        // Cancelable, so a back press closes it just as the confirm button does.
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            window.setLayout(-1, -2);
        }
        binding.viewConfirm.setOnClickListener(v -> dismiss());
    }

    /** Shows the dialog with the given message. */
    public final void showMessage(String msg) {
        binding.viewMsg.setText(msg);
        show();
    }

    public final void showHint(String msg) {
        showMessage(msg);
    }

    public final void show(String msg) {
        showMessage(msg);
    }
}
