/*
 * Drives a SortDialog with four sort columns and a close button. Index 0 only dismisses; 1, 2, 3
 * and any higher index stand for the data, name, size and time columns. A column tap shows only
 * that column's arrow icon, flips the dialog's boolean for that column, reports a sort code to the
 * dialog's SortChangeListener, swaps the icon and then dismisses. The booleans live on the dialog,
 * so a column's direction carries over between taps and across switches to other columns.
 */
package app.dialog.click;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.databinding.SortDialogBinding;
import com.talritor.noisereduction.view.SortDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SortDialogClickListener implements View.OnClickListener {
    /**
     * 0 is the close button; 1, 2, 3 and any other value select the data, name, size and time
     * columns.
     */
    public final int index;
    public final SortDialog dialog;

    public SortDialogClickListener(SortDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SortDialog sortDialog = this.dialog;
        switch (this.index) {
            case 0: {
                int n = SortDialog.DEFAULT_INDEX;
                sortDialog.dismiss();
                break;
            }
            case 1: {
                int n = SortDialog.DEFAULT_INDEX;
                // The binding field is cast to SortDialogBinding to reach the four indicator
                // ImageViews.
                SortDialogBinding sortDialogBinding = (SortDialogBinding) sortDialog.binding;
                sortDialogBinding.ivdata.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the space of the hidden icons, so the rows do
                // not shift.
                sortDialogBinding.ivName.setVisibility(View.INVISIBLE);
                sortDialogBinding.ivSize.setVisibility(View.INVISIBLE);
                sortDialogBinding.ivTime.setVisibility(View.INVISIBLE);
                // The branch is chosen by the flag's value before the flip: true sends code 5 with
                // the ic_sort_sheng icon, false sends code 1 with ic_sort_jiang, and in both cases
                // the flag takes the other value.
                boolean dataSorted = sortDialog.dataSorted;
                // listener is called without a null check, so it must be set before any column is
                // tapped.
                SortChangeListener sortChangeListener = sortDialog.listener;
                // For example, starting from false, a first tap sets true and reports 1, a second
                // tap sets false and reports 5, and a third tap returns to 1.
                if (dataSorted) {
                    sortDialog.dataSorted = false;
                    sortChangeListener.onSortChanged(5);
                    ImageView ivdata = sortDialogBinding.ivdata;
                    // getContext must be non-null for the icon lookup, or checkNotNull throws.
                    Context context = sortDialog.getContext();
                    Intrinsics.checkNotNull(context);
                    ivdata.setImageDrawable(context.getDrawable(R.mipmap.ic_sort_sheng));
                } else {
                    sortDialog.dataSorted = true;
                    sortChangeListener.onSortChanged(1);
                    ImageView ivdata = sortDialogBinding.ivdata;
                    Context context = sortDialog.getContext();
                    Intrinsics.checkNotNull(context);
                    ivdata.setImageDrawable(context.getDrawable(R.mipmap.ic_sort_jiang));
                }
                sortDialog.dismiss();
                break;
            }
            case 2: {
                int n = SortDialog.DEFAULT_INDEX;
                SortDialogBinding sortDialogBinding = (SortDialogBinding) sortDialog.binding;
                sortDialogBinding.ivdata.setVisibility(View.INVISIBLE);
                sortDialogBinding.ivName.setVisibility(View.VISIBLE);
                sortDialogBinding.ivSize.setVisibility(View.INVISIBLE);
                sortDialogBinding.ivTime.setVisibility(View.INVISIBLE);
                // Same toggle as the data column, with codes 2 and 6; across the four columns the
                // two codes always differ by 4.
                boolean nameSorted = sortDialog.nameSorted;
                SortChangeListener sortChangeListener = sortDialog.listener;
                if (nameSorted) {
                    sortDialog.nameSorted = false;
                    sortChangeListener.onSortChanged(6);
                    ImageView ivName = sortDialogBinding.ivName;
                    Context context = sortDialog.getContext();
                    Intrinsics.checkNotNull(context);
                    ivName.setImageDrawable(context.getDrawable(R.mipmap.ic_sort_sheng));
                } else {
                    sortDialog.nameSorted = true;
                    sortChangeListener.onSortChanged(2);
                    ImageView ivName = sortDialogBinding.ivName;
                    Context context = sortDialog.getContext();
                    Intrinsics.checkNotNull(context);
                    ivName.setImageDrawable(context.getDrawable(R.mipmap.ic_sort_jiang));
                }
                sortDialog.dismiss();
                break;
            }
            case 3: {
                int n = SortDialog.DEFAULT_INDEX;
                SortDialogBinding sortDialogBinding = (SortDialogBinding) sortDialog.binding;
                sortDialogBinding.ivdata.setVisibility(View.INVISIBLE);
                sortDialogBinding.ivName.setVisibility(View.INVISIBLE);
                sortDialogBinding.ivSize.setVisibility(View.VISIBLE);
                sortDialogBinding.ivTime.setVisibility(View.INVISIBLE);
                // Codes 3 and 7; unlike the other columns, here the icon is changed before the
                // listener is told.
                boolean sizeSorted = sortDialog.sizeSorted;
                SortChangeListener sortChangeListener = sortDialog.listener;
                if (sizeSorted) {
                    sortDialog.sizeSorted = false;
                    ImageView ivSize = sortDialogBinding.ivSize;
                    Context context = sortDialog.getContext();
                    Intrinsics.checkNotNull(context);
                    ivSize.setImageDrawable(context.getDrawable(R.mipmap.ic_sort_sheng));
                    sortChangeListener.onSortChanged(7);
                } else {
                    sortDialog.sizeSorted = true;
                    ImageView ivSize = sortDialogBinding.ivSize;
                    Context context = sortDialog.getContext();
                    Intrinsics.checkNotNull(context);
                    ivSize.setImageDrawable(context.getDrawable(R.mipmap.ic_sort_jiang));
                    sortChangeListener.onSortChanged(3);
                }
                sortDialog.dismiss();
                break;
            }
            default: {
                int n = SortDialog.DEFAULT_INDEX;
                SortDialogBinding sortDialogBinding = (SortDialogBinding) sortDialog.binding;
                sortDialogBinding.ivdata.setVisibility(View.INVISIBLE);
                sortDialogBinding.ivName.setVisibility(View.INVISIBLE);
                sortDialogBinding.ivSize.setVisibility(View.INVISIBLE);
                sortDialogBinding.ivTime.setVisibility(View.VISIBLE);
                // Time column: codes 4 and 8, with the same icon pairing as the other columns.
                boolean timeSorted = sortDialog.timeSorted;
                SortChangeListener sortChangeListener = sortDialog.listener;
                if (timeSorted) {
                    sortDialog.timeSorted = false;
                    sortChangeListener.onSortChanged(8);
                    ImageView ivTime = sortDialogBinding.ivTime;
                    Context context = sortDialog.getContext();
                    Intrinsics.checkNotNull(context);
                    ivTime.setImageDrawable(context.getDrawable(R.mipmap.ic_sort_sheng));
                } else {
                    sortDialog.timeSorted = true;
                    sortChangeListener.onSortChanged(4);
                    ImageView ivTime = sortDialogBinding.ivTime;
                    Context context = sortDialog.getContext();
                    Intrinsics.checkNotNull(context);
                    ivTime.setImageDrawable(context.getDrawable(R.mipmap.ic_sort_jiang));
                }
                sortDialog.dismiss();
            }
        }
    }
}
