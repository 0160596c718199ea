/*
 * Builds a bottom sheet listing FileInfo entries and shows it at once. The user reorders the
 * entries by a long-press drag. It uses the same layout as the string-based dialog but wires no
 * delete button. items is the dialog's own copy of the caller's list and backs ChannelAdapter02.
 * Each drag step swaps elements in items, notifies the adapter, then replaces the activity's
 * selectedList with the new order without persisting it. A drag start vibrates and highlights the
 * row, and a drag end clears the highlight and rebinds all rows.
 */
package com.talritor.noisereduction.view

import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.AudioFileListHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talritor.noisereduction.R
import com.talritor.noisereduction.bean.FileInfo
import com.talritor.noisereduction.ui.activity.PhoneAudioFileListActivity
import com.talritor.noisereduction.ui.adapter.ChannelAdapter02
import java.util.Collections

class BottomDialog02(
    activity: PhoneAudioFileListActivity,
    list: ArrayList<FileInfo>,
    holder: AudioFileListHolder
) : BottomSheetDialog(activity, R.style.BottomSheetDialog) {
    /**
     * Filled once from the constructor list; the drag callback reorders this list and leaves the
     * caller's list untouched.
     */
    val items: ArrayList<FileInfo> = arrayListOf()
    val pagePosition = -1
    var newPagePosition = -1
    /**
     * Kept for the vibrator lookup in onSelectedChanged.
     */
    private val context: Context
    var adapter: ChannelAdapter02? = null
    
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        this.context = activity
        items.clear()
        items.addAll(list) //给channelList添加数据
        val contentView: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_bottom, null)
        val rv: RecyclerView = contentView.findViewById(R.id.recyclerview)
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = linearLayoutManager
        //创建适配器并且设置数据
        if (adapter == null) {
            adapter = ChannelAdapter02(activity, items,holder)
            rv.adapter = adapter
            rv.isSelected = true
        } else {
            adapter!!.notifyDataSetChanged()
        }
        // Swipe is reported as enabled, but getMovementFlags passes 0 as the swipe flags, so the
        // empty onSwiped has no direction to fire for.
        val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            override fun isLongPressDragEnabled(): Boolean {
                return true //开启拖动
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return true //根据需求设置是否能够滑动
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags: Int
                // With the LinearLayoutManager set above, the vertical-only branch is taken.
                if (recyclerView.layoutManager is GridLayoutManager) {
                    dragFlags = ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.DOWN //拖拽的方法,如果是GridLayoutManager,需要设置4个方向
                } else {
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                val swipeFlags = 0
                Log.w("ItemTouchHelper", "{getMovementFlags}dragFlags=$dragFlags;swipeFlags=$swipeFlags")
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            /**
             * 拖拽交换位置
             */
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPos = viewHolder.adapterPosition
                val toPos = target.adapterPosition
                Log.w("ItemTouchHelper", "{onMove}fromPosition=$fromPos;toPosition=$toPos")
                // Shifts one element step by step. For example, items [a,b,c,d] dragged from 0 to
                // 2 swaps (0,1) and (1,2), giving [b,c,a,d]. Dragged back from 2 to 0, it swaps
                // (2,1) and (1,0), which restores the order.
                if (fromPos < toPos) {
                    for (i in fromPos until toPos) {
                        Collections.swap(items, i, i + 1)
                    }
                } else {
                    if (toPos + 1 <= fromPos) {
                        for (i in fromPos downTo toPos + 1) {
                            Collections.swap(items, i, i - 1)
                        }
                    }
                }
                // This call comes after the swaps, so the move animation agrees with the new order
                // in items.
                adapter!!.notifyItemMoved(fromPos, toPos)
                //把排序后的列表同步给页面
                val moveList = items
                // selectedList is emptied and refilled on every drag step, so the activity holds
                // the latest order; moveList is items itself, not a copy.
                holder.activity.selectedList.clear()
                holder.activity.selectedList.addAll(moveList)
                return true
            }

            /**
             * 加载行完毕
             */
            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) {
                super.clearView(recyclerView, viewHolder)
                Log.w("ItemTouchHelper", "{clearView}" + "viewHolder.getAdapterPosition=" + viewHolder.adapterPosition)
                // Runs when the row is released, and undoes the pressed state and orange
                // background from onSelectedChanged.
                viewHolder.itemView.isPressed = false
                val pos = viewHolder.adapterPosition
                // Records the row's final adapter position after the drop.
                newPagePosition = pos
                Log.w("ItemTouchHelper", "{clearView}currentPagePosition=$pagePosition")
                Log.w("ItemTouchHelper", "{clearView}currentPageNewPosition=$newPagePosition")
                if (pagePosition != newPagePosition) {
                    //这里的position就是移动完毕后的position，可以根据分页后的具体需求请求数据。
                }
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                // A full rebind after the drop refreshes every row, not only the moved one.
                adapter!!.notifyDataSetChanged()
            }

            /**
             * 拖拽别选择的时候
             */
            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?, actionState: Int
            ) {
                Log.w("ItemTouchHelper", "{onSelectedChanged}actionState=$actionState")
                // During a drag the helper passes the selected holder, so the !! holds. On the
                // return to idle the holder is null and only super runs.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val vibrator =
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(70) //震动70ms
                    viewHolder!!.itemView.isPressed = true
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#f39700"))
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {
            }
        }
        val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(rv)
        setContentView(contentView)
        // The dialog shows itself as soon as it is constructed.
        show()
    }
    
}
