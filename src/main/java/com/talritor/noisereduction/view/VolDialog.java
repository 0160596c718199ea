/*
 * Declares a dialog bound to the volume layout that adds nothing beyond its base class.
 */
package com.talritor.noisereduction.view;

import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogVolBinding;

public final class VolDialog extends BaseBindingDialog<DialogVolBinding> {

    protected VolDialog() {
        super(null, 0);
    }
}
