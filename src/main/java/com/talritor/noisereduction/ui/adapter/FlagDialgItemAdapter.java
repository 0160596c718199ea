/*
 * Lists FormatBean names with at most one row highlighted. The chosen index is kept in
 * selectedPosition. setSelectedPosition stores a new index and rebinds every row, and each bind
 * compares the row's position with that index to choose the highlighted or normal background and
 * text colour.
 */
package com.talritor.noisereduction.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.FormatBean;
import com.talritor.noisereduction.databinding.FormatItemLayBinding;

import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class FlagDialgItemAdapter extends BaseBindingQuickAdapter<FormatBean, FormatItemLayBinding> {
    /**
     * The value -1 matches no row, so the list starts with nothing highlighted.
     */
    public int selectedPosition = -1;

    public FlagDialgItemAdapter(BaseActivityKt mContext) {
        super(0);
        // The activity is only null-checked. Colours and drawables are read through getContext.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The whole list is rebound so the row highlighted before also loses its style, not only
        // the new one.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(BaseBindingHolder viewHolder, int position, FormatBean obj) {
        BaseBindingQuickAdapter.BaseBindingHolder holder = (BaseBindingQuickAdapter.BaseBindingHolder) viewHolder;
        FormatBean formatBean = (FormatBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");

        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        FormatItemLayBinding binding = (FormatItemLayBinding) ParcelReader.bindingOf(view, FormatItemLayBinding.class);

        TextView textView = binding.flagText;
        Intrinsics.checkNotNull(formatBean);
        textView.setText(formatBean.getFileName());

        // Both branches set the background and the text colour, so a reused row never keeps the
        // highlight.
        if (holder.getPosition() == selectedPosition) {
            binding.flagText.setBackgroundDrawable(getContext().getDrawable(R.drawable.cun_bg_2));
            binding.flagText.setTextColor(getContext().getColor(R.color.app_white));
        } else {
            binding.flagText.setBackgroundDrawable(getContext().getDrawable(R.drawable.flag_list_item_bg));
            binding.flagText.setTextColor(getContext().getColor(R.color.app_black));
        }
    }
}
