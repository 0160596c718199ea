/*
 * Supplies callable click handlers for BaseQuickAdapter listeners; invoke passes the adapter, view
 * and position straight to onItemClick, which does nothing.
 */
package app.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class AdapterItemClickHandler(private val kind:Int) : ((BaseQuickAdapter<*, *>, View, Int) -> Unit) {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
      onItemClick(adapter,view,position)
    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // Every kind ignores the click
    }
    /**
     * The five shared instances differ only in kind, which no method reads, so all of them behave
     * alike.
     */
    companion object{
        val ITEM_CLICK = AdapterItemClickHandler(0)
        val ITEM_LONG_CLICK = AdapterItemClickHandler(1)
        val CHILD_CLICK = AdapterItemClickHandler(2)
        val CHILD_LONG_CLICK = AdapterItemClickHandler(3)
        val ITEM_CHILD_CLICK = AdapterItemClickHandler(4)

    }
}
