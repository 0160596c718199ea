/*
 * Binds one FileInfo to each list row. The row shows the file name, a summary line and a rounded
 * thumbnail that Glide loads from the file path. The summary is built from the path's extension,
 * the formatted size, the stored time text and a date. The Context given at construction is used
 * both to format sizes and to start Glide.
 */
package com.talritor.noisereduction.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.FileInfo;
import com.talritor.noisereduction.databinding.ItemVideoFormatBinding;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;

import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFormatListAdapter02 extends BaseBindingQuickAdapter<FileInfo, ItemVideoFormatBinding> {
    public final Context context;

    public VideoFormatListAdapter02(Context context) {
        super(0);
        // A null context is rejected here with an exception before the field is set, so context is
        // never null after construction.
        Intrinsics.checkNotNullParameter(context, "mContext");

        this.context = context;
    }

    @Override // com.talritor.noisereduction.base.BaseBindingQuickAdapter
    public void onBindViewHolder(BaseBindingQuickAdapter.BaseBindingHolder holder, int position, FileInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FileInfo fileInfo = item;

        ItemVideoFormatBinding binding = (ItemVideoFormatBinding) ParcelReader.bindingOf(holder.itemView, ItemVideoFormatBinding.class);
        // 视频名称
        binding.viewName.setText(fileInfo.getFileName());
        // 视频其它信息
        TextView textView = binding.viewElse;
        // Takes the text after the last dot. For "/sdcard/Movies/clip.mp4", lastIndexOf returns
        // the dot's index and +1 skips it, giving "mp4". With no dot it returns -1, so the whole
        // path is shown.
        String ext = fileInfo.getFilePath().substring(StringsKt.lastIndexOf(fileInfo.getFilePath(), ".", StringsKt.getLastIndex(fileInfo.getFilePath()), false) + 1, fileInfo.getFilePath().length());
        String formatSize = Formatter.formatFileSize(this.context, fileInfo.getFileSize());
        String duration = fileInfo.getTime();
        SimpleDateFormat sim = new SimpleDateFormat("yyyy/MM/dd");
        // getALongTime is treated as seconds and multiplied by 1000 because Date takes
        // milliseconds. The date is printed in the default time zone.
        String formatTime = sim.format(new Date(fileInfo.getALongTime() * 1000));

        String tx = ext + "  " + formatSize + "  " + duration + "  " + formatTime;
        textView.setText(tx);
        // 视频缩略图
        Glide.with(this.context).load(fileInfo.getFilePath()).apply(new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16)))
                .error( R.mipmap.item_bg)
                .placeholder(R.mipmap.item_bg)
                .into(binding.viewImg);
    }
}
