/*
 * Shows a row of selectable style items in a RecyclerView, each as an icon with a name. Selection
 * lives in each SoundFieldCommonStyleBean. selectByValue sets it from a strength value and
 * redraws, and onBindViewHolder turns it into the icon background and the accessibility
 * description. A tap on an icon reports the position and the bean to the ItemClickListener.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.SoundFieldCommonStyleBean;
import com.huawei.hms.audioeditor.ui.common.listener.ItemClickListener;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;

import java.util.ArrayList;
import java.util.List;

public class EffectTypeAdapter extends RecyclerView.Adapter {

    private List<SoundFieldCommonStyleBean> items;

    private Context context;

    private ItemClickListener<SoundFieldCommonStyleBean> listener;

    /**
     * Keeps the caller's list object itself; setItems later clears and refills that same object.
     */
    public EffectTypeAdapter(Context context, List<SoundFieldCommonStyleBean> items, ItemClickListener<SoundFieldCommonStyleBean> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.audio_adapter_voice_change_item, parent, false);
        return new VoiceTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VoiceTypeViewHolder viewHolder = (VoiceTypeViewHolder) holder;
        viewHolder.mCommonStyleTv.setText(items.get(position).getStyleName());
        // A selected row reads as the name plus the selected text; an unselected row adds the
        // not-selected text and the clickable hint, so only unselected rows announce that they can
        // be tapped.
        String clickableDesc = context.getResources().getString(R.string.accessibility_clickable);
        if (items.get(position).isSelected()) {
            viewHolder.mLayout.setContentDescription(items.get(position).getStyleName()
                    + context.getResources().getString(R.string.view_selected));
            viewHolder.mCommonIconIv.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.audio_panel_list_item_corner_checked_style));
        } else {
            viewHolder.mLayout.setContentDescription(items.get(position).getStyleName()
                    + context.getResources().getString(R.string.view_no_selected)
                    + clickableDesc);
            viewHolder.mCommonIconIv.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.audio_panel_list_item_corner_style));
        }
        viewHolder.mCommonIconIv.setImageDrawable(
                ContextCompat.getDrawable(context, items.get(position).getStyleIcon()));
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    /**
     * Copies into the existing list, so the list passed to the constructor changes too; it sends
     * no notify call, so the view updates only after a later refresh.
     */
    public void setItems(List<SoundFieldCommonStyleBean> items) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Compares floats within a tolerance of 1e-7 instead of using ==. Every matching item becomes
     * selected and all others are cleared: with value 0.5 and strengths 0, 0.5 and 1, only the
     * middle item is selected, and a value that matches none leaves every item unselected.
     */
    public void selectByValue(float value) {
        for (int i = 0; i < items.size(); i++) {
            if (Math.abs(items.get(i).getStrength() - value) < 0.0000001f) {
                items.get(i).setSelected(true);
            } else {
                items.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public class VoiceTypeViewHolder extends RecyclerView.ViewHolder {
        TextView mCommonStyleTv;
        ImageView mCommonIconIv;

        ConstraintLayout mLayout;

        public VoiceTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.layout);
            mCommonStyleTv = itemView.findViewById(R.id.tv_style);
            mCommonIconIv = itemView.findViewById(R.id.iv_icon);
            initEvent();
        }

        private void initEvent() {
            // Only the icon is clickable; its handler is wrapped in OnClickRepeatedListener with a
            // 500 ms argument.
            mCommonIconIv.setOnClickListener(
                    new OnClickRepeatedListener(v -> notifyItemClick(v), 500L));
        }

        void notifyItemClick(View v) {
            // getAdapterPosition returns -1 while the holder has no current position, so the
            // bounds check keeps such clicks from indexing the list.
            if (listener != null && items.size() > getAdapterPosition() && getAdapterPosition() >= 0) {
                listener.onItemClick(getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }
    }
}
