/*
 * Binds MediaInfo items into rows that offer an item to add to a merge, with text for the name,
 * extension, duration, modification time and size. The trailing icon is always the add image,
 * whatever the item's state. The play flag switches between the play icon and the avi view, as in
 * AudioAdapter. Every field is rewritten on each bind, so nothing carries over when RecyclerView
 * reuses a row.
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
import com.talritor.noisereduction.databinding.ItemAudioMerge02Binding;

import app.task.TimeFormat;


import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class AudioMergeAdapter02 extends BaseBindingQuickAdapter<MediaInfo, ItemAudioMerge02Binding> {
    public final Context context;

    public AudioMergeAdapter02(Context mContext) {
        super(0);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Held for formatFileSize. Drawable lookups go through getContext from the base adapter
        // instead.
        this.context = mContext;
    }

    @Override
    public final void onBindViewHolder(BaseBindingHolder viewHolder, int position, MediaInfo obj) {
        BaseBindingQuickAdapter.BaseBindingHolder holder = (BaseBindingQuickAdapter.BaseBindingHolder) viewHolder;
        MediaInfo item = (MediaInfo) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ItemAudioMerge02Binding binding = (ItemAudioMerge02Binding) ParcelReader.bindingOf(view, ItemAudioMerge02Binding.class);

        TextView textView = binding.tvName;
        Intrinsics.checkNotNull(item);
        textView.setText(item.getDisplayName());
        TextView textView2 = binding.tvFormat;
        // Extension text comes after the last "." in the path. Example: "a.wav" gives
        // "wav".
        String substring = item.getPath().substring(item.getPath().lastIndexOf('.') + 1, item.getPath().length());
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        textView2.setText(substring);

        binding.tvDuration.setText(TimeFormat.formatDuration(item.getDuration()));
        // Multiplied by 1000 as in the other media rows, where the same product is used as
        // milliseconds.
        binding.tvTime.setText(TimeFormat.formatTime(item.getLastModified() * 1000));
        binding.tvSize.setText(Formatter.formatFileSize(this.context, item.getSize()));

        // Set on every bind, since this icon never depends on selection or play state.
        binding.ivCheck.setImageDrawable(getContext().getDrawable(R.mipmap.ic_add));
        // A playing row hides ivPlay and shows avi, and an idle row does the opposite.
        if (item.getPlay()) {
            binding.ivPlay.setVisibility(View.GONE);
            binding.avi.setVisibility(View.VISIBLE);
        } else {
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.avi.setVisibility(View.GONE);
        }
    }
}
