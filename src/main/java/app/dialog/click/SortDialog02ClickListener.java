/*
 * Maps a tap on one of three sort rows of a SortDialog02 to a sort code: index 0 reports 1, index
 * 1 reports 2, and any other index reports 3. Each code goes to the dialog's sortCallback, which
 * must be an ActivityCallbacks, before the dialog is dismissed.
 */
package app.dialog.click;

import android.view.View;

import com.talritor.noisereduction.view.SortDialog02;
import app.listeners.ActivityCallbacks;

public final class SortDialog02ClickListener implements View.OnClickListener {
    public final int index;
    public final SortDialog02 dialog;

    public SortDialog02ClickListener(SortDialog02 dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SortDialog02 sortDialog = this.dialog;
        switch (this.index) {
            case 0: {
                int n = SortDialog02.DEFAULT_SORT;
                ((ActivityCallbacks) sortDialog.sortCallback).onSortChanged(1);
                // Dismissed after the callback returns, so the new sort is reported first.
                sortDialog.dismiss();
                break;
            }
            case 1: {
                int n = SortDialog02.DEFAULT_SORT;
                ((ActivityCallbacks) sortDialog.sortCallback).onSortChanged(2);
                sortDialog.dismiss();
                break;
            }
            default: {
                int n = SortDialog02.DEFAULT_SORT;
                ((ActivityCallbacks) sortDialog.sortCallback).onSortChanged(3);
                sortDialog.dismiss();
            }
        }
    }
}
