/*
 * Lists separated instrument tracks. Depending on the bean's status code, each row shows either a
 * checkable name or a status area with a use button. Binding stores the row position as a tag on
 * the clickable views and attaches one shared InstrumentClickListener. That listener reaches the
 * item list and the InstrumentListener through the static accessors.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.ui.R;

import java.util.List;

public class InstrumentAdapter extends RecyclerView.Adapter {

    private List<SeparationBean> items;

    private InstrumentListener listener;

    /**
     * One listener instance serves every row and tells rows apart only by the position tag set
     * during binding.
     */
    private View.OnClickListener clickListener = new InstrumentClickListener(this);

    public InstrumentAdapter(List<SeparationBean> items, InstrumentListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_adapter_instrument_item, parent, false);
        return new Holder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder mHolder = (Holder) holder;
        // An out-of-range position returns early and leaves the recycled row's old content in
        // place.
        if (items == null || items.size() <= position) {
            return;
        }
        SeparationBean bean = items.get(position);
        String name = bean.getDesc();
        // Both name views get the same text; the visibility rules below decide which row group is
        // shown.
        mHolder.instrumentNameSelect.setText(name);
        mHolder.instrumentName.setText(name);
        int separationStatus = bean.getStatus();
        // Status 0 or 3 shows the selection group, with the failure text only for 3. Status 2
        // shows the use button in the status group, and any other value shows the status text
        // there instead. For example, status 1 hides llSelect and use and shows status.
        if (separationStatus == 0 || separationStatus == 3) {
            mHolder.llSelect.setVisibility(View.VISIBLE);
            mHolder.llStatus.setVisibility(View.GONE);
            if (separationStatus == 0) {
                mHolder.extractingFail.setVisibility(View.GONE);
            } else {
                mHolder.extractingFail.setVisibility(View.VISIBLE);
            }
        } else {
            mHolder.llSelect.setVisibility(View.GONE);
            mHolder.llStatus.setVisibility(View.VISIBLE);
            if (separationStatus == 2) {
                mHolder.use.setVisibility(View.VISIBLE);
                mHolder.status.setVisibility(View.GONE);
            } else {
                mHolder.use.setVisibility(View.GONE);
                mHolder.status.setVisibility(View.VISIBLE);
            }
        }

        // Check state is applied again on every bind, because recycled holders would otherwise
        // keep another row's state.
        mHolder.instrumentNameSelect.setChecked(bean.isChecked());

        // The tag is rewritten on each bind so a recycled view always reports its current
        // position.
        mHolder.instrumentNameSelect.setTag(position);
        mHolder.instrumentNameSelect.setOnClickListener(clickListener);

        mHolder.use.setTag(position);
        mHolder.use.setOnClickListener(clickListener);
    }


    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    // Entry points for the click listener of this adapter.
    static List<SeparationBean> getItems(InstrumentAdapter adapter) {
        return adapter.items;
    }

    static InstrumentListener getListener(InstrumentAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Holds the views of both row groups; onBindViewHolder toggles which group is visible.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        public CheckedTextView instrumentNameSelect;

        public TextView extractingFail;

        public LinearLayout llStatus;

        public LinearLayout llSelect;

        public TextView status;

        public TextView use;

        public TextView instrumentName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            llStatus = itemView.findViewById(R.id.ll_status);
            instrumentName = itemView.findViewById(R.id.instrument_name);
            use = itemView.findViewById(R.id.use);
            status = itemView.findViewById(R.id.status);
            llSelect = itemView.findViewById(R.id.ll_select);
            instrumentNameSelect = itemView.findViewById(R.id.instrument_name_select);
            extractingFail = itemView.findViewById(R.id.extracting_fail);

        }
    }

    /**
     * Listener for extracted instrument events
     */
    public interface InstrumentListener {

        /**
         * instruments selection changed
         *
         * @param allSelect whether all are selected
         */
        void onAllSelectionChanged(boolean allSelect);

        /**
         * judge instrument use or stop
         *
         * @param instruments instruments name
         * @param shouldUse   if true, use it; if false, not use it.
         */
        void onInstrumentUseChanged(String instruments, boolean shouldUse);

        /**
         * click each instrument
         *
         * @param bean SeparationBean
         */
        void onInstrumentSelected(SeparationBean bean);
    }


}
