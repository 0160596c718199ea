/*
 * Sets up the rename dialog. show stores the entry's index and fills the input before showing, so
 * the confirm handler, built with this dialog, can pass the edited name on for the right entry.
 * The other show and hide methods only delegate.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogRenameBinding;

import app.dialog.click.NameCallback;
import app.player.MultiClickListener;

/**
 * Rename dialog: the confirm button hands the typed name to the listener (through
 * MultiClickListener, which refuses an empty name); cancel and close only dismiss it.
 */
public final class ReNameDialog extends BaseBindingDialog<DialogRenameBinding> {
    public final NameCallback listener;
    /** The index of the entry being renamed, as the caller passed it to show. */
    public int index;

    public ReNameDialog(Context context, NameCallback listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
        // The confirm button gets the shared MultiClickListener with code 4, this dialog and the
        // context, rather than a plain lambda like cancel and close.
        binding.viewConfirm.setOnClickListener(new MultiClickListener(4, this, context));
        binding.viewCancel.setOnClickListener(v -> dismiss());
        binding.viewClose.setOnClickListener(v -> dismiss());
    }

    /** Opens the dialog with the current name filled in. */
    public final void show(int index, String name) {
        // The index is stored before the dialog appears, so a confirm that comes after this refers
        // to this entry and not an earlier one.
        this.index = index;
        // Setting the text on every show replaces whatever was typed the last time the dialog was
        // open.
        binding.inputText.setText(name);
        show();
    }

    /**
     * showWithName and showRename behave exactly like show(index, name).
     */
    public final void showWithName(int index, String name) {
        show(index, name);
    }

    public final void showRename(int index, String name) {
        show(index, name);
    }

    /**
     * close, dismissDialog and hideDialog all only dismiss. The index keeps its last value until
     * the next show.
     */
    public final void close() {
        dismiss();
    }

    public final void dismissDialog() {
        dismiss();
    }

    public final void hideDialog() {
        dismiss();
    }
}
