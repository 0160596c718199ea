/*
 * Binds video MediaInfo rows with a bold name, one summary line and a rounded Glide thumbnail
 * loaded from the path. A missing size or date is filled in from the file, into the shared fields
 * fileSize and lastModified, for the current bind only. A missing duration is read with
 * MediaMetadataRetriever and written back to the item. The summary leaves out the duration while
 * it is still 0. editMode shows the delete checkbox, and each bind attaches new listeners for
 * videoEdit and the checkbox.
 */
package com.talritor.noisereduction.ui.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.ItemVideoWorkBinding;

import app.task.TimeFormat;

import app.ui.listeners.VideoFragmentHolder;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ui.work.click.WorkVideoClickListener;

import ui.work.click.WorkVideoOpenListener;

import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class WorkVideoAdapter extends BaseBindingQuickAdapter<MediaInfo, ItemVideoWorkBinding> {
    public boolean editMode;
    public VideoFragmentHolder editListener;
    public VideoFragmentHolder selectListener;
    public final Context context;
    public final ArrayList items;
    public boolean allSelected;
    public long lastModified;
    public long fileSize;

    public WorkVideoAdapter(FragmentActivity context) {
        super(0);
        this.context = context;
        this.items = new ArrayList();
        this.lastModified = 1L;
    }

    @Override
    public void onBindViewHolder(BaseBindingQuickAdapter.BaseBindingHolder holder, int position, MediaInfo item) {
        try {
            Intrinsics.checkNotNullParameter(holder, "holder");

            ItemVideoWorkBinding binding = (ItemVideoWorkBinding) ParcelReader.bindingOf(holder.itemView, ItemVideoWorkBinding.class);
            binding.viewName.setText(item.getDisplayName());

            binding.deletleCb.setSelected(item.getSelect());
            // Unknown sizes (0 or less) are read from the file; a missing file is reported as 0
            // bytes.
            if (item.getSize() <= 0) {
                File file = new File(item.getPath());
                if (file.exists()) {
                    try (FileInputStream in = new FileInputStream(file)) {
                        // available() on the just-opened stream gives the byte count used when the
                        // item has none. The stream is closed by try-with-resources.
                        this.fileSize = in.available();
                    }
                } else {
                    this.fileSize = 0L;
                }
            } else {
                this.fileSize = item.getSize();
            }
            if (item.getLastModified() <= 0) {
                // File.lastModified is in milliseconds and is 0 for a missing file. Dividing by
                // 1000 gives the seconds this field holds.
                this.lastModified = new File(item.getPath()).lastModified() / 1000;
            } else {
                this.lastModified = item.getLastModified();
            }
            if (item.getDuration() <= 0) {
                long duration = 0;
                try {
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    retr.setDataSource(item.getPath());
                    String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    Intrinsics.checkNotNull(time);
                    duration = Long.parseLong(time);  // 毫秒值
                } catch (Exception ignored) {
                }
                // The value is written back so a found duration is not looked up again. A failed
                // lookup stores 0 and is retried on the next bind.
                item.setDuration(duration);
            }
            Log.i("====", "时长：" + item.getDuration());
            // The string test matches only a duration of exactly 0, meaning unknown or unreadable.
            // A clip.mp4 with duration 0 shows "mp4", a size such as "12 MB" and the yyyy/MM/dd
            // date. With a duration, the line gets the extension, the size,
            // TimeFormat.formatDuration and then TimeFormat.formatTime of the millisecond time.
            if (Intrinsics.areEqual(String.valueOf(item.getDuration()), "0")) {
                TextView textView = binding.viewElse;
                String ext = item.getPath().substring(StringsKt.lastIndexOf(item.getPath(), ".", StringsKt.getLastIndex(item.getPath()), false) + 1, item.getPath().length());
                String formatSize = Formatter.formatFileSize(this.context, this.fileSize);
                // lastModified is in seconds, so multiplying by 1000 gives the milliseconds Date
                // takes. The date uses the default time zone.
                String formatTime = new SimpleDateFormat("yyyy/MM/dd").format(new Date(this.lastModified * 1000));

                String tx = ext + "  " + formatSize + "  " + formatTime;
                textView.setText(tx);
            } else {
                TextView textView = binding.viewElse;
                String ext = item.getPath().substring(StringsKt.lastIndexOf(item.getPath(), ".", StringsKt.getLastIndex(item.getPath()), false) + 1, item.getPath().length());
                String formatSize = Formatter.formatFileSize(this.context, this.fileSize);
                String formatTime = TimeFormat.formatDuration(item.getDuration());
                String formatTime1 = TimeFormat.formatTime(this.lastModified * 1000);

                String tx = ext + "  " + formatSize + "  " + formatTime + "  " + formatTime1;
                textView.setText(tx);
            }
            binding.viewName.getPaint().setFakeBoldText(true);
            if (this.editMode) {
                // 如果是编辑模式，显示删除多选框
                binding.videoEdit.setVisibility(View.GONE);
                binding.deletleCb.setVisibility(View.VISIBLE);
            } else {
                binding.videoEdit.setVisibility(View.GONE);
                binding.deletleCb.setVisibility(View.GONE);
            }
            Log.i("===VideoAdapter", "item=" + item.getPath());
            Glide.with(this.context).load(item.getPath()).apply(new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(16)))
                    .error(R.mipmap.item_bg)
                    .placeholder(R.mipmap.item_bg)
                    .into(binding.viewImg);
            // New listeners are set on every bind, so a recycled view acts on the item it now
            // shows rather than the one it showed before.
            binding.videoEdit.setOnClickListener(new WorkVideoOpenListener(item, this));
            binding.deletleCb.setOnClickListener(new WorkVideoClickListener(binding, this, item));
        } catch (Throwable thrown) {
            // rethrow always throws, so this outer throw is never reached. It only lets the catch
            // block end in a throw.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions from the file access pass through unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}
