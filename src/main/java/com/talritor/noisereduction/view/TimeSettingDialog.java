/*
 * Declares a dialog bound to the time layout that adds no behaviour; its protected constructor
 * passes a null context and theme 0.
 */
package com.talritor.noisereduction.view;

import android.annotation.SuppressLint;

import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogTimeBinding;

@SuppressLint("SetTextI18n")
public final class TimeSettingDialog extends BaseBindingDialog<DialogTimeBinding> {

    protected TimeSettingDialog() {
        super(null, 0);
    }
}
