/*
 * Sets up the sort sheet. It stores the change listener and four direction flags that the click
 * handlers read and flip, docks the window at the bottom, and binds the close row and the four
 * sort rows to a SortDialogClickListener that holds this dialog and an index.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.SortDialogBinding;

import app.dialog.click.SortChangeListener;
import app.dialog.click.SortDialogClickListener;

/**
 * Bottom sort sheet: date, name, size and time rows each flip their direction flag and report the
 * sort code through SortDialogClickListener; the close row only dismisses.
 */
public final class SortDialog extends BaseBindingDialog<SortDialogBinding> {
    public static final int DEFAULT_INDEX = 0;

    public final SortChangeListener listener;
    /**
     * Each flag starts false and lives as long as this dialog instance. Reusing the same dialog
     * therefore keeps alternating a row's direction across openings, while a new instance starts
     * over.
     */
    public boolean dataSorted;
    public boolean nameSorted;
    public boolean sizeSorted;
    public boolean timeSorted;

    public SortDialog(Context context, SortChangeListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
            // Zero decor padding plus MATCH_PARENT width makes the sheet span the full screen
            // width at the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(-1, -2);
        }
        // 0 is the close row; 1 to 4 are the date, name, size and time rows, the same order as the
        // flags above.
        binding.closeImgLay.setOnClickListener(new SortDialogClickListener(this, 0));
        binding.createDataLay.setOnClickListener(new SortDialogClickListener(this, 1));
        binding.fileNameLay.setOnClickListener(new SortDialogClickListener(this, 2));
        binding.fileTotalLay.setOnClickListener(new SortDialogClickListener(this, 3));
        binding.fileTimeLay.setOnClickListener(new SortDialogClickListener(this, 4));
    }
}
