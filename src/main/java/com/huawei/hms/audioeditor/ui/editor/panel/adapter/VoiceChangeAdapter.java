/*
 * Lists voice-change styles in a RecyclerView, each row showing the style name and icon. The bean
 * marked selected gets a checked circle background and a "selected" accessibility description; the
 * others get a plain circle and a clickable hint. Icon taps pass through an
 * OnClickRepeatedListener wrapping a TypedClickListener for the holder. onItemClick reports the
 * holder's current position and bean to the item listener. selectVoiceType marks the beans whose
 * type matches and rebinds every row.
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

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.VoiceTypeBean;
import com.huawei.hms.audioeditor.ui.common.listener.ItemClickListener;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 变声adapter
 *
 */
public class VoiceChangeAdapter extends RecyclerView.Adapter {
    private List<VoiceTypeBean> voiceTypes;

    private ItemClickListener<VoiceTypeBean> itemClickListener;

    private Context context;

    /**
     * The list is kept by reference; setVoiceTypes later clears and refills this same object, so
     * the caller's list changes with it.
     */
    public VoiceChangeAdapter(Context context, VoiceTypeCommon currentVoiceTypeCommon, List<VoiceTypeBean> voiceTypes, ItemClickListener<VoiceTypeBean> itemClickListener) {
        this.context = context;
        this.voiceTypes = voiceTypes;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.audio_adapter_voice_change_item, parent, false);
        return new VoiceTypeViewHolder(view);
    }

    public class VoiceTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView mCommonIconIv;
        TextView mCommonStyleTv;
        ConstraintLayout mLayout;

        public VoiceTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.layout);
            mCommonStyleTv = itemView.findViewById(R.id.tv_style);
            mCommonIconIv = itemView.findViewById(R.id.iv_icon);
            initEvent();
        }

        void onItemClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition returns -1 while a change is pending or after removal, and
                // this bounds check skips such clicks.
                if (voiceTypes.size() > getAdapterPosition() && getAdapterPosition() >= 0) {
                    itemClickListener.onItemClick(getAdapterPosition(), voiceTypes.get(getAdapterPosition()));
                }
            }
        }



        private void initEvent() {
            // Only the icon, not the whole row, receives clicks.
            mCommonIconIv.setOnClickListener(new OnClickRepeatedListener(new TypedClickListener(this, 2), 500L));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VoiceTypeViewHolder viewHolder = (VoiceTypeViewHolder) holder;
        viewHolder.mCommonStyleTv.setText(voiceTypes.get(position).getVoiceName());
        // The clickable hint is appended only for unselected rows.
        String clickableDescription = context.getResources().getString(R.string.accessibility_clickable);
        if (voiceTypes.get(position).isSelected()) {
            viewHolder.mLayout
                    .setContentDescription(voiceTypes.get(position).getVoiceName() +
                            context.getResources().getString(R.string.view_selected));
            viewHolder.mCommonIconIv
                    .setBackground(ContextCompat.getDrawable(context, R.drawable.audio_panel_list_item_cilcle_checked_style));
        } else {
            viewHolder.mLayout
                    .setContentDescription(voiceTypes.get(position).getVoiceName() +
                            context.getResources().getString(R.string.view_no_selected) + clickableDescription);
            viewHolder.mCommonIconIv
                    .setBackground(ContextCompat.getDrawable(context, R.drawable.audio_panel_list_item_cilcle_style));
        }
        // getStyleIcon supplies a drawable resource id.
        viewHolder.mCommonIconIv.setImageDrawable(ContextCompat.getDrawable(context, voiceTypes.get(position).getStyleIcon()));
    }

    @Override
    public int getItemCount() {
        return voiceTypes == null ? 0 : voiceTypes.size();
    }

    /**
     * This does not notify the adapter, so the caller must trigger rebinding. A null argument
     * makes addAll throw. Passing the list already held empties it, because clear runs first.
     */
    public void setVoiceTypes(List<VoiceTypeBean> nowVoiceTypes) {
        if (voiceTypes == null) {
            voiceTypes = new ArrayList<>();
        }
        voiceTypes.clear();
        voiceTypes.addAll(nowVoiceTypes);
    }


    /**
     * 选择
     *
     * @param voiceTypeCommon voiceTypeCommon
     */
    public void selectVoiceType(VoiceTypeCommon voiceTypeCommon) {
        // voiceTypes must be non-null here. Types are compared by identity, so a null argument
        // deselects every bean whose type is non-null.
        for (int i = 0; i < voiceTypes.size(); i++) {
            if (voiceTypes.get(i).getVoiceType() == voiceTypeCommon) {
                voiceTypes.get(i).setSelected(true);
            } else {
                voiceTypes.get(i).setSelected(false);
            }
        }
        // Rebinds every row so the backgrounds and descriptions match the new selection.
        notifyDataSetChanged();
    }

}
