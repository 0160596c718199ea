/*
 * Binds the list of speaker beans to rows that show each speaker's description with a chosen or
 * unchosen icon. Clicks go to an AiTypeItemClickListener that holds this adapter and the row
 * position. The static getters expose the private items, context and click listener to those
 * helper classes. Selection is read from each bean's isSelected flag, so changing a selection
 * takes a rebind (for example notifyDataSetChanged) before it shows.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.AiDubbingSpeakerBean;

import java.util.List;

public class AiTypeNameRecycleViewAdapter extends RecyclerView.Adapter {

    /**
     * The list passed to the constructor is stored as given, so changes made to it elsewhere
     * appear here after a notify call.
     */
    private List<AiDubbingSpeakerBean> items;

    private ItemClickListener itemClickListener;

    private Context context;

    public AiTypeNameRecycleViewAdapter(List<AiDubbingSpeakerBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static Context getContextOf(AiTypeNameRecycleViewAdapter adapter) {
        return adapter.context;
    }

    public static List getItemsOf(AiTypeNameRecycleViewAdapter adapter) {
        return adapter.items;
    }

    public static ItemClickListener getItemClickListenerOf(AiTypeNameRecycleViewAdapter adapter) {
        return adapter.itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView audioName;
        ImageView ivSelectName;
        RelativeLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            audioName = itemView.findViewById(R.id.audio_name);
            ivSelectName = itemView.findViewById(R.id.iv_select_name);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_audio_name_recycle,parent,false);
        // The constructor's context is replaced by the parent's context each time a holder is
        // created, and onBindViewHolder uses whichever was set last.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.audioName.setText(items.get(position).getSpeaker().getSpeakerDesc());
        if (items.get(position).isSelected()) {
            viewHolder.ivSelectName.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_chosen));
        } else {
            viewHolder.ivSelectName.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_chose));
        }
        // The delegate receives the selected state and description as they are at bind time, so
        // the accessibility text is correct only until the next rebind.
        viewHolder.layout.setAccessibilityDelegate(new SelectionAccessibilityDelegate(this, items.get(position).isSelected(), viewHolder.layout,items.get(position).getSpeaker().getSpeakerDesc()));
        // The listener keeps the position from bind time; if items are inserted or removed without
        // a rebind, clicks report the old index.
        viewHolder.itemView.setOnClickListener(new AiTypeItemClickListener(this, position));
    }

    public List<AiDubbingSpeakerBean> getItems(){
        return this.items;
    }

    @Override
    public int getItemCount() {
        // items must be non-null; unlike LanguageAdapter, there is no null fallback here.
        return items.size();
    }
    /**
     * item监听接口
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
