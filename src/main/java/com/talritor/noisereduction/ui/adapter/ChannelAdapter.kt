/*
 * Lists path strings as numbered rows, each showing the part after the last slash and a close
 * icon. The close icon reports its row index through BottomDialogCallback.onRemove. The adapter
 * keeps the caller's ArrayList by reference and only reads it, so the adapter itself never removes
 * entries or refreshes.
 */
package com.talritor.noisereduction.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talritor.noisereduction.R
import app.audio.listeners.BottomDialogCallback

class ChannelAdapter(private val myContext: Context,
                     private val listitemList: ArrayList<String>,
                     private val listener: BottomDialogCallback?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(myContext).inflate(R.layout.item_clips, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // The name is the text after the last slash, kept only when the path contains both a
            // slash and a dot anywhere. "/sdcard/Music/a.mp3" shows "a.mp3", "/sdcard/Music/notes"
            // shows an empty name, and "/a.b/c" shows "c".
            val item = listitemList[position] as String
            var name = ""
            val lastIndexOf = item.lastIndexOf("/")
            val lastIndexOf2 = item.lastIndexOf(".")
            if (lastIndexOf != -1 && lastIndexOf2 != -1) {
                name = item.substring(lastIndexOf + 1)
            }
            holder.nameView.text = name
            // Rows are numbered from 1, so position 0 shows "1.".
            holder.numberView.text = "${position + 1}."
            // The lambda keeps the position from this bind; if the list changes without this row
            // being rebound, onRemove receives that earlier index. A null listener makes the icon
            // do nothing.
            holder.closeView.setOnClickListener {
                listener?.onRemove(position)
            }
        }
    }

    override fun getItemCount(): Int = listitemList.size

    /**
     * Looks up the three views once per holder, so each bind only sets text and a listener.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val numberView: TextView = view.findViewById(R.id.tv_number)
        val nameView: TextView = view.findViewById(R.id.tv_name)
        val closeView: ImageView = view.findViewById(R.id.im_close)

        init {
            val itemLayout: RelativeLayout = view.findViewById(R.id.rl_item)
        }
    }
}
