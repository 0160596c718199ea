/*
 * Binds MediaInfo items into plain selection rows showing the name, extension, duration,
 * modification time and size, with no play or check state. The field mapping is the same as in
 * AudioAdapter, minus the indicator views.
 */
package com.talritor.noisereduction.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.ItemSeletListBinding;

import app.task.TimeFormat;


import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class SeletListAdapter extends BaseBindingQuickAdapter<MediaInfo, ItemSeletListBinding> {
    public final Context context;

    public SeletListAdapter(Context mContext) {
        super(0);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Needed by formatFileSize below.
        this.context = mContext;
    }

    @Override
    public final void onBindViewHolder(BaseBindingHolder viewHolder, int position, MediaInfo obj) {
        BaseBindingQuickAdapter.BaseBindingHolder holder = (BaseBindingQuickAdapter.BaseBindingHolder) viewHolder;
        MediaInfo item = (MediaInfo) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The binding comes from the existing item view, so nothing is inflated during the bind.
        ItemSeletListBinding binding = (ItemSeletListBinding) ParcelReader.bindingOf(view, ItemSeletListBinding.class);

        TextView textView = binding.tvName;
        Intrinsics.checkNotNull(item);
        textView.setText(item.getDisplayName());
        TextView textView2 = binding.tvFormat;
        // The extension is the text after the last "." that the search finds. Example: "x.m4a"
        // gives "m4a".
        String substring = item.getPath().substring(item.getPath().lastIndexOf(".") + 1, item.getPath().length());
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        textView2.setText(substring);
        binding.tvDuration.setText(TimeFormat.formatDuration(item.getDuration()));
        // Multiplied by 1000 as in the other media rows. VideoAdapter passes the same product to
        // Date, which shows the stored value is in seconds.
        binding.tvTime.setText(TimeFormat.formatTime(item.getLastModified() * 1000));
        // formatFileSize turns the byte count into a short localized string with a unit such as kB
        // or MB.
        binding.tvSize.setText(Formatter.formatFileSize(this.context, item.getSize()));
    }
}
