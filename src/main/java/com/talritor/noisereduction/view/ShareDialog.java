/*
 * Sets up the share sheet. The contract is stored for the click handlers to use, the window is
 * placed at the screen bottom with a bottom animation and no padding, and each of the four targets
 * gets a ShareDialogClickListener that holds this dialog and an index.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogShareBinding;

import app.dialog.click.ShareDialogClickListener;
import app.dialog.click.MinFragmentContract;

/**
 * Bottom share sheet: WeChat friend, WeChat timeline, QQ friend and QQ zone, each handled by
 * ShareDialogClickListener for the contract (the "mine" page).
 */
public final class ShareDialog extends BaseBindingDialog<DialogShareBinding> {
    public static final int DEFAULT_INDEX = 0;

    public final MinFragmentContract contract;

    public ShareDialog(Context context, MinFragmentContract contract) {
        super(context, R.style.DialogTheme);
        this.contract = contract;
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
            // Clearing the decor view's padding, together with the full-width layout below, lets
            // the sheet reach both screen edges and the bottom edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(-1, -2);
        }
        // Indices 0 to 3 map to WeChat friend, WeChat timeline, QQ friend and QQ zone. The
        // listener tells the targets apart only by these numbers.
        binding.viewWxFriend.setOnClickListener(new ShareDialogClickListener(this, 0));
        binding.viewWx.setOnClickListener(new ShareDialogClickListener(this, 1));
        binding.viewQqFriend.setOnClickListener(new ShareDialogClickListener(this, 2));
        binding.viewQq.setOnClickListener(new ShareDialogClickListener(this, 3));
    }
}
