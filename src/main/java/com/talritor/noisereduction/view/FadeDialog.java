/*
 * Binds the fade dialog layout through BaseBindingDialog, passing a null context and theme 0 from
 * its protected constructor.
 */
package com.talritor.noisereduction.view;

import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogFadeBinding;

public final class FadeDialog extends BaseBindingDialog<DialogFadeBinding> {
    protected FadeDialog() {
        super(null, 0);
    }
}
