/*
 * Builds a non-cancelable, full-width dialog and binds its two views to
 * FavorableCommentClickListener: mode 0 for the close icon, mode 1 for the comment entry.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogFavorableCommentBinding;

import app.dialog.click.FavorableCommentClickListener;

/**
 * Asks for a store rating: the close icon dismisses, the comment entry opens the store page.
 */
public final class FavorableCommentDialog extends BaseBindingDialog<DialogFavorableCommentBinding> {
    public static final int DEFAULT_INDEX = 0;

    public final Context context;

    public FavorableCommentDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // Not cancelable, so a back press does not close it.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            window.setLayout(-1, -2);
        }
        binding.ivClose.setOnClickListener(new FavorableCommentClickListener(this, 0));
        binding.tvComment.setOnClickListener(new FavorableCommentClickListener(this, 1));
    }
}
