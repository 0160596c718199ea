/*
 * Binds MediaInfo video items into rows with a rounded thumbnail, the display name and one summary
 * line. The summary joins the extension, file size, duration and modification time with two spaces
 * between each, so it starts like "mp4  12 MB" and is followed by the duration and the time.
 * Thumbnails load through Glide, with the item_bg image shown while loading and on failure.
 */
package com.talritor.noisereduction.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.ItemVideoFormatBinding;

import app.task.TimeFormat;


import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFormatListAdapter extends BaseBindingQuickAdapter<MediaInfo, ItemVideoFormatBinding> {
    public final Context context;

    public VideoFormatListAdapter(Context mContext) {
        super(0);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Used for size formatting and as the context for Glide loads.
        this.context = mContext;
    }

    @Override
    public final void onBindViewHolder(BaseBindingHolder viewHolder, int position, MediaInfo obj) {
        BaseBindingQuickAdapter.BaseBindingHolder holder = (BaseBindingQuickAdapter.BaseBindingHolder) viewHolder;
        MediaInfo item = (MediaInfo) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ItemVideoFormatBinding binding = (ItemVideoFormatBinding) ParcelReader.bindingOf(view, ItemVideoFormatBinding.class);

        TextView textView = binding.viewName;
        Intrinsics.checkNotNull(item);
        textView.setText(item.getDisplayName());
        TextView textView2 = binding.viewElse;
        // The extension is the text after the last "." in the path.
        String substring = item.getPath().substring(item.getPath().lastIndexOf('.') + 1, item.getPath().length());
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        // The modification value is multiplied by 1000, the same step VideoAdapter takes before
        // handing it to Date as milliseconds.
        textView2.setText(substring + "  " + Formatter.formatFileSize(this.context, item.getSize()) + "  " + TimeFormat.formatDuration(item.getDuration()) + "  " + TimeFormat.formatTime(item.getLastModified() * 1000));

        // The log tag is the same as VideoAdapter's, so entries from both adapters appear under
        // one tag. In the Glide request that follows, CenterCrop runs before the 16-pixel
        // RoundedCorners, and item_bg covers both the loading and the failed state.
        Log.i("VideoAdapter", "item=" + item.getPath());
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(item.getPath()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16))).error(R.mipmap.item_bg)).placeholder(R.mipmap.item_bg)).into(binding.viewImg);
    }
}
