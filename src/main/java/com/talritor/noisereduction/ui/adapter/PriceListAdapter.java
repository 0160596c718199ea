/*
 * Binds Price items into selectable price cards. The select flag picks the card outline and the
 * colours of the name and amount. Each bind then fills the name, the amount, the discount text and
 * a struck-through original price. Both selection branches set the same four views, so reused
 * cards switch cleanly between states.
 */
package com.talritor.noisereduction.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.Price;
import com.talritor.noisereduction.databinding.ItemPriceListBinding;

import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class PriceListAdapter extends BaseBindingQuickAdapter<Price, ItemPriceListBinding> {
    public final Context context;

    public PriceListAdapter(Context mContext) {
        super(0);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Stored and used for every drawable, colour and resource lookup during the bind.
        this.context = mContext;
    }

    @Override
    public final void onBindViewHolder(BaseBindingHolder viewHolder, int position, Price obj) {
        BaseBindingQuickAdapter.BaseBindingHolder holder = (BaseBindingQuickAdapter.BaseBindingHolder) viewHolder;
        Price item = (Price) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ItemPriceListBinding binding = (ItemPriceListBinding) ParcelReader.bindingOf(view, ItemPriceListBinding.class);

        Intrinsics.checkNotNull(item);
        if (item.getSelect()) {
            binding.viewTop.setBackground(this.context.getDrawable(R.drawable.background_orange_line));
            binding.viewTopName.setTextColor(this.context.getResources().getColor(R.color.app_black));
            binding.viewTopMoney.setTextColor(this.context.getResources().getColor(R.color.app_black));
            // This colour is the same in both branches; only the outline and the name and amount
            // colours change with selection.
            binding.viewTopOriginalPrice.setTextColor(this.context.getResources().getColor(R.color.colorText99));
        } else {
            binding.viewTop.setBackground(this.context.getDrawable(R.drawable.background_gray_line));
            binding.viewTopName.setTextColor(this.context.getResources().getColor(R.color.app_white));
            binding.viewTopMoney.setTextColor(this.context.getResources().getColor(R.color.app_white));
            binding.viewTopOriginalPrice.setTextColor(this.context.getResources().getColor(R.color.colorText99));
        }
        binding.viewTopName.setText(item.getName());
        // The amount is divided by 100 as a float, so 1990 shows "￥19.9" and 1000 shows "￥10.0".
        binding.viewTopMoney.setText("￥" + (item.getAmount() / 100.0f));
        binding.viewTopDiscount.setText(item.getDiscountDesc());
        // The original price is printed as stored, without the division by 100 that the amount
        // gets.
        binding.viewTopOriginalPrice.setText("￥" + item.getOriginalPrice());
        // Set on each bind so that reused views always draw the strike line.
        binding.viewTopOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
