/*
 * Handles taps inside an instrument list row. It reads the row index from the tapped view's tag
 * and looks up the matching SeparationBean in the adapter's items, then either toggles that item's
 * check box or forwards a "use" tap. A toggle flips the bean and the view together, works out
 * whether any checked item has status 0 or 3, and reports both results to the adapter's listener.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.ui.R;

class InstrumentClickListener implements View.OnClickListener {
    final InstrumentAdapter adapter;

    @Override
    public void onClick(View v) {
        if (v!=null){
            // The tag must be an Integer set during binding, or this cast throws. An index past
            // the end of the list ends the click silently.
            int position = (int) v.getTag();
            if (InstrumentAdapter.getItems(adapter)==null||InstrumentAdapter.getItems(adapter).size() <= position) {
                return;
            }
            SeparationBean bean = (SeparationBean) InstrumentAdapter.getItems(adapter).get(position);
            if (v.getId() == R.id.instrument_name_select) {
                CheckedTextView checkedTextView = (CheckedTextView) v;
                boolean checked = !checkedTextView.isChecked();
                checkedTextView.setChecked(checked);
                bean.setChecked(checked);
                // canUse becomes true on the first checked item whose status is 0 or 3. For
                // example, with statuses [1 checked, 3 checked] it is true; with [1 checked, 0
                // unchecked] it is false.
                boolean canUse = false;
                for (Object item : InstrumentAdapter.getItems(adapter)) {
                    SeparationBean itemBean = (SeparationBean) item;
                    if ((itemBean.getStatus() == 0 || itemBean.getStatus() == 3) && itemBean.isChecked()) {
                        canUse = true;
                        break;
                    }
                }
                // With no listener set, the toggle still changes the view and the bean, but nobody
                // is told.
                if (InstrumentAdapter.getListener(adapter)!=null){
                    InstrumentAdapter.getListener(adapter).onAllSelectionChanged(canUse);
                    InstrumentAdapter.getListener(adapter).onInstrumentUseChanged(bean.getInstrument(), checked);
                }
            } else if (v.getId() == R.id.use) {
                if (InstrumentAdapter.getListener(adapter)!=null){
                    InstrumentAdapter.getListener(adapter).onInstrumentSelected(bean);
                }
            }
        }
    }

    /**
     * 构造
     *
     * @param instrumentAdapter instrumentAdapter
     */
    public InstrumentClickListener(InstrumentAdapter instrumentAdapter) {
        adapter = instrumentAdapter;
    }
}
