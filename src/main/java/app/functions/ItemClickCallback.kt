/*
 * Lets one object serve as both an item click and an item child click listener. Each listener
 * method forwards the adapter, view and position to the three-argument invoke and discards its
 * result.
 */
package app.functions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** A three-argument callback that the adapter helper can take as an item click or an item child click listener. */
interface ItemClickCallback<T> : Function3<Any?, Any?, Any?, Any?>,
    BaseQuickAdapter.OnItemClickListener<T>, BaseQuickAdapter.OnItemChildClickListener<T> {
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        invoke(adapter, view, position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        invoke(adapter, view, position)
    }
}
