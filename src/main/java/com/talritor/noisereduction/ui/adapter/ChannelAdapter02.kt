/*
 * Shows FileInfo entries as numbered rows with a close icon, like ChannelAdapter, but takes each
 * row's fileName as it is instead of cutting a path. Tapping the icon passes the row index to
 * AudioFileListHolder.remove. The list belongs to the caller and is only read here; the adapter
 * neither removes the entry nor notifies itself.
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
import com.talritor.noisereduction.bean.FileInfo
import app.listeners.AudioFileListHolder

class ChannelAdapter02
(private val myContext: Context,
                      private val listitemList: ArrayList<FileInfo>,
                      private val listener: AudioFileListHolder?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(myContext).inflate(R.layout.item_clips, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = listitemList[position]
            val name = (item as FileInfo).fileName
            holder.nameView.text = name
            // Numbering starts at 1, so position 0 shows "1.".
            holder.numberView.text = "${position + 1}."
            // A null listener makes the close icon inert. Otherwise the index captured at this
            // bind is passed on, even if the list has shifted since.
            holder.closeView.setOnClickListener {
                listener?.remove(position)
            }
        }
    }

    override fun getItemCount(): Int = listitemList.size

    // Resolves the number, name and close views once when the holder is created, so binding only
    // fills them in.
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val numberView: TextView = view.findViewById(R.id.tv_number)
        val nameView: TextView = view.findViewById(R.id.tv_name)
        val closeView: ImageView = view.findViewById(R.id.im_close)

        init {
            val itemLayout: RelativeLayout = view.findViewById(R.id.rl_item)
        }
    }
}
