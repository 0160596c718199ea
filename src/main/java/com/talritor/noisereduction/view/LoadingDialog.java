/*
 * Builds the loading dialog on the shared binding base, using the app's dialog theme.
 */
package com.talritor.noisereduction.view;

import android.content.Context;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogLoadBinding;

/**
 * Non-cancelable loading dialog: a spinning indicator and the message in viewMsg.
 */
public final class LoadingDialog extends BaseBindingDialog<DialogLoadBinding> {

    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
        // With both of these off, neither the back key nor a tap outside closes it, so whoever
        // showed it must also dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
