/*
 * Shows each string item as a single row of text in the tv_back_file view, and since items carry
 * no other state, each bind only replaces that text.
 */
package com.talritor.noisereduction.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.databinding.ItemFolderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends BaseBindingQuickAdapter<String, ItemFolderBinding> {
    @Override
    public final void onBindViewHolder(BaseBindingHolder viewHolder, int position, String obj) {
        BaseBindingQuickAdapter.BaseBindingHolder holder = (BaseBindingQuickAdapter.BaseBindingHolder) viewHolder;
        // The item is the path string itself, written through an id lookup rather than through the
        // binding class.
        String path = (String) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((TextView) holder.itemView.findViewById(R.id.tv_back_file)).setText(path);
    }

    public FolderAdapter() {
        super(0);
    }
}
