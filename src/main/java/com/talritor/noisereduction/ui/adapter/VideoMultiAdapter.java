/*
 * Binds MediaInfo rows that can be selected. Each row shows the path's extension, one detail
 * chosen by displayMode, a checked or unchecked icon from the item's select flag, and a rounded
 * thumbnail that Glide loads from the path. displayMode is read at bind time, so a new value only
 * reaches rows as they are bound again.
 */
package com.talritor.noisereduction.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.ItemVideoMultiBinding;

import app.task.TimeFormat;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;

import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class VideoMultiAdapter extends BaseBindingQuickAdapter<MediaInfo, ItemVideoMultiBinding> {
    public final Context context;
    /**
     * Picks what tvDuration shows: 1 the last-modified date, 2 the display name, 3 the formatted
     * size, 4 the formatted duration. It starts at 1.
     */
    public int displayMode;

    public VideoMultiAdapter(Context context) {
        super(0);
        Intrinsics.checkNotNullParameter(context, "mContext");

        this.context = context;
        this.displayMode = 1;
    }

    @Override
    public void onBindViewHolder(BaseBindingQuickAdapter.BaseBindingHolder holder, int position, MediaInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        ItemVideoMultiBinding binding = (ItemVideoMultiBinding) ParcelReader.bindingOf(holder.itemView, ItemVideoMultiBinding.class);
        binding.tvFormat.setText(item.getPath().substring(StringsKt.lastIndexOf(item.getPath(), ".", StringsKt.getLastIndex(item.getPath()), false) + 1, item.getPath().length()));
        // Values other than 1 to 4 match no case and leave tvDuration as an earlier bind of the
        // recycled view left it.
        switch (this.displayMode) {
            case 1:
                // getLastModified is in seconds, so it is multiplied by 1000 before the Date is
                // built.
                binding.tvDuration.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(item.getLastModified() * 1000)));
                break;
            case 2:
                binding.tvDuration.setText(item.getDisplayName());
                break;
            case 3:
                binding.tvDuration.setText(Formatter.formatFileSize(this.context, item.getSize()));
                break;
            case 4:
                binding.tvDuration.setText(TimeFormat.formatDuration(item.getDuration()));
                break;
        }
        // Both branches set an icon, so a recycled view never keeps the selection state of the row
        // it showed before.
        if (item.getSelect()) {
            binding.inCheck.setImageDrawable(getContext().getDrawable(R.mipmap.check_yes));
        } else {
            binding.inCheck.setImageDrawable(getContext().getDrawable(R.mipmap.check_no_02));
        }
        Log.i("VideoAdapter", "item=" + item.getPath());
        Glide.with(this.context).load(item.getPath()).apply(new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16)))
                .error(R.mipmap.item_bg)
                .placeholder(R.mipmap.item_bg)
                .into(binding.viewImg);
    }
}
