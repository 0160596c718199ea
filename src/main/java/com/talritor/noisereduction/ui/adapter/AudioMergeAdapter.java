/*
 * Binds MediaInfo items into rows of a list for choosing audio to merge, showing the name,
 * extension, duration, modification time and size. Each bind also shows two per-item flags: select
 * picks a checked or unchecked image, and play shows or hides the avi view. Both branches of each
 * flag set a value, so a reused row is fully overwritten. The stored Context is used only for size
 * formatting, while drawables come from the base adapter's getContext.
 */
package com.talritor.noisereduction.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.ItemAudioMergeBinding;

import app.task.TimeFormat;


import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class AudioMergeAdapter extends BaseBindingQuickAdapter<MediaInfo, ItemAudioMergeBinding> {
    public final Context context;

    public AudioMergeAdapter(Context mContext) {
        super(0);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    public final void onBindViewHolder(BaseBindingHolder viewHolder, int position, MediaInfo obj) {
        BaseBindingQuickAdapter.BaseBindingHolder holder = (BaseBindingQuickAdapter.BaseBindingHolder) viewHolder;
        MediaInfo item = (MediaInfo) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The binding is looked up on the reused item view rather than inflated during the bind.
        ItemAudioMergeBinding binding = (ItemAudioMergeBinding) ParcelReader.bindingOf(view, ItemAudioMergeBinding.class);

        TextView textView = binding.tvName;
        Intrinsics.checkNotNull(item);
        textView.setText(item.getDisplayName());
        TextView textView2 = binding.tvFormat;
        // Takes the text after the last "." that the search finds. A path with no dot shows
        // whole.
        String substring = item.getPath().substring(item.getPath().lastIndexOf(".") + 1, item.getPath().length());
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        textView2.setText(substring);

        binding.tvDuration.setText(TimeFormat.formatDuration(item.getDuration()));
        // Multiplied by 1000, the same step the other media adapters here take before showing a
        // seconds value as time.
        binding.tvTime.setText(TimeFormat.formatTime(item.getLastModified() * 1000));
        binding.tvSize.setText(Formatter.formatFileSize(this.context, item.getSize()));

        if (item.getSelect()) {
            // The check image follows the item's select flag, and the else branch resets it, so a
            // reused row never shows a stale tick.
            binding.ivCheck.setImageDrawable(getContext().getDrawable(R.mipmap.check_yes));
        } else {
            binding.ivCheck.setImageDrawable(getContext().getDrawable(R.mipmap.check_no));
        }

        // Unlike AudioAdapter, this row has no play icon to swap, so only the avi view follows the
        // play flag.
        if (item.getPlay()) {
            binding.avi.setVisibility(View.VISIBLE);
        } else {
            binding.avi.setVisibility(View.GONE);
        }

    }
}
