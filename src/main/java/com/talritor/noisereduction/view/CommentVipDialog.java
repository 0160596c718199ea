/*
 * Declares a comment-layout dialog whose only constructor passes a null context and theme 0 to the
 * base.
 */
package com.talritor.noisereduction.view;

import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogCommentBinding;

public final class CommentVipDialog extends BaseBindingDialog<DialogCommentBinding> {
    protected CommentVipDialog() {
        super(null, 0);
    }
}
