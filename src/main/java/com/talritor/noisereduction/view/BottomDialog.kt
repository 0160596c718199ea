/*
 * Builds a bottom sheet with a vertical list of strings and shows it at once. The user reorders
 * the list by a long-press drag. The constructor copies the given list into items, which backs
 * ChannelAdapter. During a drag, the ItemTouchHelper callback swaps entries in items, notifies the
 * adapter, then replaces the activity's savedList with the new order and persists it through
 * PreferenceStore. A drag start vibrates and highlights the row, and a drag end restores the row
 * and rebinds every row. The delete text view's click goes to MultiClickListener together with
 * this dialog and the caller's callback.
 */
package com.talritor.noisereduction.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.listeners.BottomDialogCallback
import app.player.MultiClickListener
import app.share2.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talritor.noisereduction.R
import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity
import com.talritor.noisereduction.ui.adapter.ChannelAdapter
import java.util.Collections

@SuppressLint("MissingInflatedId")
class BottomDialog(
    activity: AudioMergeActivity,
    list: ArrayList<String>,
    holder: BottomDialogCallback
) :
    BottomSheetDialog(activity, R.style.BottomSheetDialog) {
    /**
     * This is the dialog's own copy of the caller's list, so reordering changes this list and not
     * the one passed in.
     */
    val items: ArrayList<String> = arrayListOf()
    val pagePosition = -1
    /**
     * clearView sets this to the row's adapter position after a drag ends, while pagePosition
     * stays -1.
     */
    var newPagePosition = -1
    /**
     * Holds the activity so that the drag callback can fetch the vibrator service.
     */
    private val context: Context
    var adapter: ChannelAdapter? = null

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        this.context = activity
        items.clear()
        items.addAll(list) //给channelList添加数据
        val contentView: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_bottom, null)
        val rv: RecyclerView = contentView.findViewById(R.id.recyclerview)
        val tvDelete: TextView = contentView.findViewById(R.id.tvDelete)
        // 给dialog里的view设置监听事件
        tvDelete.setOnClickListener(
            MultiClickListener(
                6,
                this,
                holder,
            )
        )
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = linearLayoutManager

        //创建适配器并且设置数据
        if (adapter == null) {
            adapter = ChannelAdapter(activity, items, holder)
            rv.adapter = adapter
            rv.isSelected = true
        } else {
            adapter!!.notifyDataSetChanged()
        }
        // A long press starts a drag. Swipe is reported as enabled, but getMovementFlags grants no
        // swipe direction, so rows only move by dragging.
        val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            override fun isLongPressDragEnabled(): Boolean {
                return true //开启拖动
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return true //根据需求设置是否能够滑动
            }

            /**
             * 拖拽规则并且监听拖拽
             */
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags: Int
                // Only a LinearLayoutManager is attached in this dialog, so the else branch
                // applies and rows move up or down.
                if (recyclerView.layoutManager is GridLayoutManager) {
                    dragFlags =
                        ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.DOWN //拖拽的方法,如果是GridLayoutManager,需要设置4个方向
                } else {
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN //上下拖动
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
                //设置移动交换位置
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
                adapter!!.notifyItemMoved(fromPos, toPos)
                //把排序后的列表同步给页面并保存
                val moveList = items
                holder.activity.filteredList.clear()
                holder.activity.savedList.clear()
                holder.activity.savedList.addAll(moveList)
                // The new order is persisted after every single move step of a drag, not just once
                // at the drop.
                PreferenceStore.saveAudioList(holder.activity.savedList)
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
                // clearView runs when the drag ends. It undoes the pressed state and the orange
                // highlight set in onSelectedChanged.
                viewHolder.itemView.isPressed = false
                val pos = viewHolder.adapterPosition
                newPagePosition = pos
                Log.w("ItemTouchHelper", "{clearView}currentPagePosition=$pagePosition")
                Log.w("ItemTouchHelper", "{clearView}currentPageNewPosition=$newPagePosition")
                if (pagePosition != newPagePosition) {
                    //这里的position就是移动完毕后的position，可以根据分页后的具体需求请求数据。
                }
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                // Rebinds every row after the drop, so each row is drawn from the reordered items.
                adapter!!.notifyDataSetChanged()
            }

            /**
             * 拖拽别选择的时候
             */
            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?, actionState: Int
            ) {
                Log.w("ItemTouchHelper", "{onSelectedChanged}actionState=$actionState")
                // Only the drag state triggers feedback. A drag always has a selected row, so
                // viewHolder is non-null here; the idle call passes null and reaches only the
                // super call.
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
        // Constructing the dialog already displays it, so callers do not call show() themselves.
        show()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
