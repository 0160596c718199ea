/*
 * Shows remix types in a RecyclerView. Each row has a localized type name and one set of controls
 * chosen by the bean's status: 0 shows generate, 1 shows progress and cancel, 2 shows use, and 3
 * shows retry and status text. The four controls share one RemixClickListener, which finds the row
 * through the view tag and the static accessors. The row itself gets a RemixItemClickListener that
 * reports to the panel listener. The caller's list is held directly, so status changes appear only
 * after the adapter is notified and rebinds.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.widget.ProgressButton;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.Audio3dRemixPanelFragment;

import java.util.List;

/**
 * 3d混响adapter
 *
 */
public class RemixTypeAdapter extends RecyclerView.Adapter {
    private List<RemixBean> remixBeans;
    private RemixActionListener actionListener;
    private Audio3dRemixPanelFragment.OnRemixItemClickListener panelListener;
    /**
     * A single instance serves every row; it can tell rows apart only because each control carries
     * its position tag.
     */
    private View.OnClickListener clickListener = new RemixClickListener(this);
    public RemixTypeAdapter(List<RemixBean> remixBeans, RemixActionListener actionListener,
        Audio3dRemixPanelFragment.OnRemixItemClickListener panelListener) {
        this.remixBeans = remixBeans;
        this.actionListener = actionListener;
        this.panelListener = panelListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_adapter_3dremix_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderOld, int position) {
        Holder holder = (Holder) holderOld;
        if (remixBeans == null || remixBeans.size() <= position) {
            return;
        }
        RemixBean curRemixBean = remixBeans.get(position);
        // Types outside these three leave typeName with whatever text a recycled holder last
        // showed.
        switch (curRemixBean.getRemixType()) {
            case DYNAMIC_BEAT:
                holder.typeName.setText(HAEEditorLibraryApplication.getContext().getResources().getString(R.string.dynamic_beat));
                break;
            case ULTRA_SURROUND:
                holder.typeName.setText(HAEEditorLibraryApplication.getContext().getResources().getString(R.string.ultra_surround));
                break;
            case IMMERSION_3D:
                holder.typeName.setText(HAEEditorLibraryApplication.getContext().getResources().getString(R.string.immersion_3d));
                break;
            default:
                break;
        }
        // Each known case sets all six views, so a recycled holder does not keep the previous
        // row's controls. An unknown status is logged and leaves the visibilities as they were.
        switch (curRemixBean.getStatus()) {
            case 0:
                holder.progress.setVisibility(View.GONE);
                holder.generate.setVisibility(View.VISIBLE);
                holder.retry.setVisibility(View.GONE);
                holder.cancle.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);
                holder.use.setVisibility(View.GONE);
                break;
            case 1:
                holder.progress.setVisibility(View.VISIBLE);
                holder.generate.setVisibility(View.GONE);
                holder.retry.setVisibility(View.GONE);
                holder.cancle.setVisibility(View.VISIBLE);
                holder.status.setVisibility(View.GONE);
                holder.use.setVisibility(View.GONE);
                break;
            case 2:
                holder.progress.setVisibility(View.GONE);
                holder.generate.setVisibility(View.GONE);
                holder.retry.setVisibility(View.GONE);
                holder.cancle.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);
                holder.use.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.progress.setVisibility(View.GONE);
                holder.generate.setVisibility(View.GONE);
                holder.retry.setVisibility(View.VISIBLE);
                holder.cancle.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
                holder.use.setVisibility(View.GONE);
                break;
            default:
                SmartLog.e("RemixTypeAdapter", "unexpected remix status");
                break;
        }
        // Tags are rewritten on every bind because holders are recycled to other positions.
        holder.use.setTag(position);
        holder.use.setOnClickListener(clickListener);
        holder.retry.setTag(position);
        holder.retry.setOnClickListener(clickListener);
        holder.generate.setTag(position);
        holder.generate.setOnClickListener(clickListener);
        // Progress is set whatever the status, even when the progress view is hidden.
        holder.progress.setProgress(curRemixBean.getProcess());
        holder.cancle.setTag(position);
        holder.cancle.setOnClickListener(clickListener);
        // A new listener is made on each bind, capturing the current position and bean.
        holder.itemView.setOnClickListener(new RemixItemClickListener(this, position, curRemixBean));
    }

    /**
     * Static accessors let the package's click listeners read the private fields. They return the
     * raw list, so callers cast each item.
     */
    public static List getRemixBeans(RemixTypeAdapter adapter) {
        return adapter.remixBeans;
    }

    public static RemixActionListener getActionListener(RemixTypeAdapter adapter) {
        return adapter.actionListener;
    }

    public static Audio3dRemixPanelFragment.OnRemixItemClickListener getPanelListener(RemixTypeAdapter adapter) {
        return adapter.panelListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never runs against it.
        return remixBeans == null ? 0 : remixBeans.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView typeName;
        public ProgressButton generate;
        public ProgressButton progress;
        public ProgressButton retry;
        public ProgressButton use;
        public TextView status;
        public ImageView cancle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            typeName = itemView.findViewById(R.id.type_name);
            generate = itemView.findViewById(R.id.generate);
            progress = itemView.findViewById(R.id.progress);
            retry = itemView.findViewById(R.id.retry);
            use = itemView.findViewById(R.id.use);
            // The use button is drawn full and labelled once per holder; binding only toggles its
            // visibility.
            use.setProgress(100);
            use.setText(R.string.using);
            status = itemView.findViewById(R.id.status);
            cancle = itemView.findViewById(R.id.cancel);
        }
    }

    /**
     * Called by RemixClickListener, only after the status check for each action passes.
     */
    public interface RemixActionListener {
        void onGenerate(RemixBean bean);

        void onUse(RemixBean bean);

        void onCancel(RemixBean bean);
    }
}
