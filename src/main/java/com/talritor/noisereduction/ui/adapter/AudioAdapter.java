/*
 * Fills each audio row of a RecyclerView list from a MediaInfo item, showing the name, file
 * extension, duration, modification time, size and a playing indicator. The constructor keeps the
 * Context that size formatting needs. onBindViewHolder reads the item again each time a row is
 * bound, and the play flag sets both the play icon and the avi view on every bind, so a reused row
 * never keeps another item's indicator.
 */
package com.talritor.noisereduction.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.ItemAudioBinding;

import app.task.TimeFormat;


import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class AudioAdapter extends BaseBindingQuickAdapter<MediaInfo, ItemAudioBinding> {
    public final Context context;

    public AudioAdapter(Context mContext) {
        super(0);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Kept so formatFileSize can write byte counts with the device's locale units.
        this.context = mContext;
    }

    @Override
    public final void onBindViewHolder(BaseBindingHolder viewHolder, int position, MediaInfo obj) {
        BaseBindingHolder holder = (BaseBindingHolder) viewHolder;
        MediaInfo item = (MediaInfo) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The row's binding comes from its existing item view and is cast to this layout's binding
        // type, so the text views below can be reached as fields.
        ItemAudioBinding binding = (ItemAudioBinding) ParcelReader.bindingOf(view, ItemAudioBinding.class);

        TextView textView = binding.tvName;
        Intrinsics.checkNotNull(item);
        textView.setText(item.getDisplayName());
        TextView textView2 = binding.tvFormat;
        // The extension is everything after the last "." in the path, to its end. Example: "a.mp3"
        // gives "mp3". If no dot is found and the search returns -1, the whole path is shown.
        String substring = item.getPath().substring(item.getPath().lastIndexOf(".") + 1, item.getPath().length());
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        textView2.setText(substring);

        binding.tvDuration.setText(TimeFormat.formatDuration(item.getDuration()));
        // The modification value is multiplied by 1000 before formatting. VideoAdapter passes the
        // same product to Date, which takes milliseconds, so the stored value is in seconds.
        binding.tvTime.setText(TimeFormat.formatTime(item.getLastModified() * 1000));
        binding.tvSize.setText(Formatter.formatFileSize(this.context, item.getSize()));
        // Only one of the two views is visible at a time: a playing item hides ivPlay and shows
        // avi, and an idle item does the reverse.
        if (item.getPlay()) {
            binding.ivPlay.setVisibility(View.GONE);
            binding.avi.setVisibility(View.VISIBLE);
        } else {
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.avi.setVisibility(View.GONE);
        }
    }
}
