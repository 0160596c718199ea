/*
 * Each click is routed by viewType to one of three holder classes. A viewType of 0 calls
 * EffectTypeAdapter.VoiceTypeViewHolder.notifyItemClick, and 1 calls
 * ReduceNoiseAdapter.ReduceNoiseViewHolder.notifyItemClick. Any other value calls
 * VoiceChangeAdapter.VoiceTypeViewHolder.onItemClick.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards a click to the view holder selected by the view type
 */
public final class TypedClickListener implements View.OnClickListener {
    public final int viewType;
    public final RecyclerView.ViewHolder viewHolder;

    public TypedClickListener(RecyclerView.ViewHolder viewHolder, int viewType) {
        this.viewType = viewType;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The holder is cast only when a click arrives. If viewType is paired with a different
        // holder class, a ClassCastException is thrown at that point, not when the listener is
        // built.
        switch (viewType) {
            case 0:
                ((EffectTypeAdapter.VoiceTypeViewHolder) viewHolder).notifyItemClick(v);
                break;
            case 1:
                ((ReduceNoiseAdapter.ReduceNoiseViewHolder) viewHolder).notifyItemClick(v);
                break;
            default:
                ((VoiceChangeAdapter.VoiceTypeViewHolder) viewHolder).onItemClick(v);
                break;
        }
    }
}
