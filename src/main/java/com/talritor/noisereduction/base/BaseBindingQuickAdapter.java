/*
 * A BaseQuickAdapter base whose rows come from view bindings. onCreateViewHolder passes the parent
 * and the adapter itself to ViewBindingUtils.inflateForParent and wraps the returned binding's
 * root in a BaseBindingHolder.
 */
package com.talritor.noisereduction.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import util.ViewBindingUtils;

public abstract class BaseBindingQuickAdapter<T, VB extends ViewBinding>
        extends BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder> {

    public BaseBindingQuickAdapter() {
        this(0);
    }

    public BaseBindingQuickAdapter(int i) {
        // Both constructors start BaseQuickAdapter with its default, empty item list.
        super();
    }

    /**
     * Keeps only the binding's root as its itemView; the binding object itself is not stored.
     */
    public static final class BaseBindingHolder extends RecyclerView.ViewHolder {

        public BaseBindingHolder(ViewBinding binding) {
            super(binding.getRoot());
        }
    }

    @Override
    public final BaseBindingHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseBindingHolder(ViewBindingUtils.inflateForParent(parent, this));
    }
}
