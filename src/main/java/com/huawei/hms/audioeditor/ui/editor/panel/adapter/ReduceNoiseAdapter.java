/*
 * Shows the noise reduction choices as icon-and-name items and highlights the selected one.
 * Selection is held in each NoiseReductionBean. selectOption treats the first two items as an
 * off/on pair, and a tap on an icon reports the position and the bean to the ItemClickListener.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.NoiseReductionBean;
import com.huawei.hms.audioeditor.ui.common.listener.ItemClickListener;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;

import java.util.ArrayList;
import java.util.List;

public class ReduceNoiseAdapter extends RecyclerView.Adapter {

    private List<NoiseReductionBean> items;

    private Context context;

    private ItemClickListener<NoiseReductionBean> listener;

    public ReduceNoiseAdapter(Context context, List<NoiseReductionBean> items, ItemClickListener<NoiseReductionBean> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the sound field style item layout, which must contain iv_icon and tv_style for the
        // holder's lookups.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_sound_field_common_style_item, parent, false);
        return new ReduceNoiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReduceNoiseViewHolder viewHolder = (ReduceNoiseViewHolder) holder;
        // Selection only swaps the icon background; the text is the same either way.
        viewHolder.mCommonStyleTv.setText(items.get(position).getStyleName());
        if (items.get(position).isSelected()) {
            viewHolder.mCommonIconIv.setBackground(ContextCompat.getDrawable(context, R.drawable.audio_panel_list_item_corner_checked_style));
        } else {
            viewHolder.mCommonIconIv.setBackground(ContextCompat.getDrawable(context, R.drawable.audio_panel_list_item_corner_style));
        }
        viewHolder.mCommonIconIv.setImageDrawable(ContextCompat.getDrawable(context, items.get(position).getStyleIcon()));
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    /**
     * Fills the list only while it is empty, so once items exist, later calls are ignored; it
     * copies into the existing list and sends no notify call.
     */
    public void setItems(List<NoiseReductionBean> items) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        if (this.items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    /**
     * Needs at least two items, otherwise nothing happens. Item 0 is selected when isOpen is false
     * and item 1 when it is true, so isOpen true clears item 0 and sets item 1. Items past index 1
     * are left unchanged.
     */
    public void selectOption(boolean isOpen) {
        if (items.size() > 1) {
            items.get(0).setSelected(!isOpen);
            items.get(1).setSelected(isOpen);
            notifyDataSetChanged();
        }
    }

    public class ReduceNoiseViewHolder extends RecyclerView.ViewHolder {
        TextView mCommonStyleTv;
        ImageView mCommonIconIv;

        public ReduceNoiseViewHolder(@NonNull View itemView) {
            super(itemView);
            mCommonIconIv = itemView.findViewById(R.id.iv_icon);
            mCommonStyleTv = itemView.findViewById(R.id.tv_style);
            initClickEvent();
        }

        private void initClickEvent() {
            // Only the icon reacts to taps, through OnClickRepeatedListener with a 500 ms
            // argument.
            mCommonIconIv.setOnClickListener(
                    new OnClickRepeatedListener(v -> notifyItemClick(v), 500L)
            );
        }

        void notifyItemClick(View v) {
            // The bounds check skips clicks while getAdapterPosition is -1, which is its value for
            // a holder with no current position.
            if (listener != null && items.size() > getAdapterPosition() && getAdapterPosition() >= 0) {
                listener.onItemClick(getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }
    }
}
