/*
 * Binds audio MediaInfo rows with name, extension, duration, date and size. Values the item lacks
 * are filled in from the file itself. A missing size or date is read into the shared fields
 * fileSize and lastModified, which hold only the current row's values during one bind. A missing
 * duration is read with MediaMetadataRetriever and stored back on the item. editMode decides
 * whether the delete checkbox shows, and each bind attaches a new click listener for that row's
 * item.
 */
package com.talritor.noisereduction.ui.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.ItemAudioWorkBinding;

import app.task.TimeFormat;

import app.ui.listeners.MediaListHolder;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import ui.work.click.WorkAudioClickListener;

import checks.ParcelReader;
import kotlin.jvm.internal.Intrinsics;

public final class WorkAudioAdapter extends BaseBindingQuickAdapter<MediaInfo, ItemAudioWorkBinding> {
    public final Context context;
    public final ArrayList items;
    public MediaListHolder listener;
    public boolean allSelected;
    public boolean editMode;
    /**
     * Seconds since the epoch for the row being bound. It is overwritten on each bind, so read it
     * only inside onBindViewHolder.
     */
    public long lastModified;
    /**
     * Byte count for the row being bound, taken from the item or from the file. It is also
     * overwritten on each bind.
     */
    public long fileSize;

    public WorkAudioAdapter(FragmentActivity context) {
        super(0);
        this.context = context;
        this.items = new ArrayList();
        this.lastModified = 1L;
    }

    @Override
    public void onBindViewHolder(BaseBindingQuickAdapter.BaseBindingHolder holder, int position, MediaInfo item) {
        try {
            Intrinsics.checkNotNullParameter(holder, "holder");

            ItemAudioWorkBinding binding = (ItemAudioWorkBinding) ParcelReader.bindingOf(holder.itemView, ItemAudioWorkBinding.class);
            if (item.getSelect()) {
                binding.deletleCb.setSelected(true);
            } else {
                binding.deletleCb.setSelected(false);
            }
            // A size of 0 or less counts as unknown. The value read from the file is not stored on
            // the item, so such a row opens the file again each time it is bound.
            if (item.getSize() <= 0) {
                File file = new File(item.getPath());
                if (file.exists()) {
                    try (FileInputStream in = new FileInputStream(file)) {
                        this.fileSize = in.available();
                    }
                } else {
                    // A missing file shows 0 bytes.
                    this.fileSize = 0L;
                }
            } else {
                this.fileSize = item.getSize();
            }
            if (item.getLastModified() <= 0) {
                // File.lastModified gives milliseconds, or 0 for a missing file. Dividing by 1000
                // keeps the field in seconds, like getLastModified.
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
                    // A null metadata value throws here and is swallowed like a parse failure,
                    // leaving duration at 0. Because 0 is what gets stored, the lookup runs again
                    // on the next bind.
                    Intrinsics.checkNotNull(time);
                    duration = Long.parseLong(time);  // 毫秒值
                } catch (Exception ignored) {
                }
                item.setDuration(duration);
            }
            binding.tvFormat.setText(item.getPath().substring(StringsKt.lastIndexOf(item.getPath(), ".", StringsKt.getLastIndex(item.getPath()), false) + 1, item.getPath().length()));
            binding.tvName.setText(item.getDisplayName());
            binding.tvDuration.setText(TimeFormat.formatDuration(item.getDuration()));
            binding.tvTime.setText(TimeFormat.formatTime(this.lastModified * 1000));
            binding.tvSize.setText(Formatter.formatFileSize(this.context, this.fileSize));
            if (this.editMode) {
                binding.deletleCb.setVisibility(View.VISIBLE);
            } else {
                binding.deletleCb.setVisibility(View.GONE);
            }
            binding.deletleCb.setOnClickListener(new WorkAudioClickListener(binding, this, item));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions from the file access pass through unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
