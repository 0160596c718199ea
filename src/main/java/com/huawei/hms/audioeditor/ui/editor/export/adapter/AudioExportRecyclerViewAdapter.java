/*
 * Shows a fixed list of export items, each an icon with a label, in a RecyclerView. The arrays are
 * copied at construction, and each row binds the icon and label at the same index. Rows are
 * inflated from one layout and wrapped in a ViewHolder that attaches an OnClickRepeatedListener to
 * the row container.
 */
package com.huawei.hms.audioeditor.ui.editor.export.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;

public class AudioExportRecyclerViewAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final String[] labels;
    private final int[] iconIds;

    public interface ItemClickListener {

    }

    public AudioExportRecyclerViewAdapter(Context context, String[] labels, int[] iconIds) {
        this.context = context;
        // Cloning keeps later changes to the caller's arrays out of the adapter.
        this.labels = labels.clone();
        this.iconIds = iconIds.clone();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.recycler_view_layout_audio_export_item, parent, false);
        // No item listener is passed, so mOnItemClickListener stays null.
        return new ViewHolder(itemView, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHandler = (ViewHolder) holder;
        // Both arrays are indexed by position, so labels must be at least as long as iconIds,
        // which sets the item count.
        viewHandler.imageRecyclerViewLayoutAudioFormatItem.setBackground(context.getDrawable(iconIds[position]));
        viewHandler.statusRecyclerViewLayoutAudioFormatItem.setText(labels[position]);
    }

    @Override
    public int getItemCount() {
        return iconIds.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemClickListener mOnItemClickListener;
        private LinearLayout linearLayoutLayoutRecyclerViewLayoutAudioFormatItem;
        private ImageView imageRecyclerViewLayoutAudioFormatItem;
        private TextView statusRecyclerViewLayoutAudioFormatItem;

        private ViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);
            // The three views are looked up once here and reused on each bind.
            linearLayoutLayoutRecyclerViewLayoutAudioFormatItem = itemView.findViewById(R.id.linearLayout_recycler_view_layout_audio_export_item);
            imageRecyclerViewLayoutAudioFormatItem = itemView.findViewById(R.id.image_recycler_view_layout_audio_export_item);
            statusRecyclerViewLayoutAudioFormatItem = itemView.findViewById(R.id.status_recycler_view_layout_audio_export_item);
            initListener();
        }

        private void handleItemClick(View v) {

        }

        /**
         * Runs from the constructor after the lookups, since the row container must be found
         * first.
         */
        private void initListener() {
            linearLayoutLayoutRecyclerViewLayoutAudioFormatItem.setOnClickListener(new OnClickRepeatedListener(v -> handleItemClick(v)));
        }
    }
}
