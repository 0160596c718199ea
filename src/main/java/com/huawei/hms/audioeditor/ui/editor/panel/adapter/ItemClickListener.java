/*
 * Click handler that carries everything one sound-effect row needs and hands the click to
 * SoundEffectItemAdapter. Both constructors take the same values in a different order, and the
 * order chosen fixes kind. onClick then sends the stored values to dispatchDownloadCheck or
 * dispatchNetworkCheck, which call the adapter's private handlers. All fields are final, so one
 * instance always takes the same route.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final SoundEffectItemAdapter adapter;
    public final MaterialsCutContent content;
    public final int index;
    public final int position;
    public final RViewHolder holder;
    public final FrameLayout layout;
    public final ProgressBar progressBar;
    public final ImageView icon;
    public final int kind; // 0: item click, 1: download icon click

    public ItemClickListener(SoundEffectItemAdapter adapter, MaterialsCutContent content, int index, int position,
        RViewHolder holder, FrameLayout layout, ProgressBar progressBar, ImageView icon) {
        // This parameter order is the one bindData uses for the whole-row listener, so kind is
        // fixed at 0 here.
        this.kind = 0;
        this.adapter = adapter;
        this.content = content;
        this.index = index;
        this.position = position;
        this.holder = holder;
        this.layout = layout;
        this.progressBar = progressBar;
        this.icon = icon;
    }

    public ItemClickListener(SoundEffectItemAdapter adapter, RViewHolder holder, MaterialsCutContent content,
        FrameLayout layout, ProgressBar progressBar, ImageView icon, int index, int position) {
        // The holder-first order is the one bindData uses for the download icon, so kind is fixed
        // at 1.
        this.kind = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.content = content;
        this.layout = layout;
        this.progressBar = progressBar;
        this.icon = icon;
        this.index = index;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only kind 0 goes to the download check. Every other value, including the 1 set by the
        // second constructor, falls to the network check.
        switch (kind) {
            case 0:
                SoundEffectItemAdapter.dispatchDownloadCheck(index, position, v, layout, icon, progressBar, content,
                    holder, adapter);
                break;
            default:
                SoundEffectItemAdapter.dispatchNetworkCheck(index, position, v, layout, icon, progressBar, content,
                    holder, adapter);
                break;
        }
    }
}
