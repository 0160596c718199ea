/*
 * Binds MediaInfo video items into thumbnail tiles. Each tile shows the extension, one secondary
 * line whose content depends on displayMode, and a thumbnail that Glide loads from the item's
 * path. displayMode is a public field set to 1 in the constructor. It is read only during a bind,
 * so a change shows up only in rows bound after it.
 */
package com.talritor.noisereduction.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.ItemVideo02Binding;

import app.task.TimeFormat;


import java.text.SimpleDateFormat;
import java.util.Date;

import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAdapter extends BaseBindingQuickAdapter<MediaInfo, ItemVideo02Binding> {
    public final Context context;
    // 1: date, 2: name, 3: size, 4: duration
    public int displayMode;

    public VideoAdapter(Context mContext) {
        super(0);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Date mode is the default.
        this.displayMode = 1;
    }

    @Override
    public final void onBindViewHolder(BaseBindingHolder viewHolder, int position, MediaInfo obj) {
        BaseBindingQuickAdapter.BaseBindingHolder holder = (BaseBindingQuickAdapter.BaseBindingHolder) viewHolder;
        MediaInfo item = (MediaInfo) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ItemVideo02Binding binding = (ItemVideo02Binding) ParcelReader.bindingOf(view, ItemVideo02Binding.class);

        TextView textView = binding.tvFormat;
        Intrinsics.checkNotNull(item);
        // The format shows the text after the last "." found in the path.
        String substring = item.getPath().substring(item.getPath().lastIndexOf(".") + 1, item.getPath().length());
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        textView.setText(substring);

        // Read once per bind. Values outside 1 to 4 leave tvDuration's existing text in place.
        int mode = this.displayMode;
        if (mode == 1) {
            TextView textView2 = binding.tvDuration;
            // Multiplying by 1000 gives the milliseconds that Date expects, so 1000 stored seconds
            // become 1000000 ms.
            long millis = item.getLastModified() * 1000;
            // A new formatter is built on each bind and uses the device's default time zone, so
            // the shown day depends on that zone.
            textView2.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(millis)));
        } else if (mode == 2) {
            binding.tvDuration.setText(item.getDisplayName());
        } else if (mode == 3) {
            binding.tvDuration.setText(Formatter.formatFileSize(this.context, item.getSize()));
        } else if (mode == 4) {
            binding.tvDuration.setText(TimeFormat.formatDuration(item.getDuration()));
        }


        // Logs the path of every bound item at info level.
        Log.i("VideoAdapter", "item=" + item.getPath());
        // CenterCrop runs before RoundedCorners, so the image first fills the view's shape and
        // then gets a 16-pixel corner radius.
        Glide.with(this.context)
                .load(item.getPath())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16)))
                .into(binding.viewImg);
    }
}
