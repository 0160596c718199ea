// Stand-in for EasyAdapter's MultiItemTypeAdapter (com.lxj.easyadapter, not served), with the
// members the code reads: header (k) and footer (l) views by view type, their count d(), and the
// item click listener n.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public final SparseArray<View> k = new SparseArray<>();
    public final SparseArray<View> l = new SparseArray<>();
    public OnItemClickListener n;

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    /** Number of header views placed before the items. */
    public final int d() {
        return k.size();
    }
}
