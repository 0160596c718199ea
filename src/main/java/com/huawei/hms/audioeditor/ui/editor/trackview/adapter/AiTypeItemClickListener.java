/*
 * Handles a click on one speaker row by marking only that row's AiDubbingSpeakerBean selected,
 * clearing the flag on every other item, rebinding the adapter and then passing the clicked view
 * and position to the adapter's item click listener.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;

import com.huawei.hms.audioeditor.ui.bean.AiDubbingSpeakerBean;

class AiTypeItemClickListener  implements View.OnClickListener  {
    @Override
    public void onClick(View view) {
        for (int i = 0; i < AiTypeNameRecycleViewAdapter.getItemsOf(adapter).size(); i++) {
            if (i == position) {
                ((AiDubbingSpeakerBean) AiTypeNameRecycleViewAdapter.getItemsOf(adapter).get(i)).setSelected(true);
            } else {
                ((AiDubbingSpeakerBean) AiTypeNameRecycleViewAdapter.getItemsOf(adapter).get(i)).setSelected(false);
            }
        }
        // Every row's selected flag may have changed, not only the clicked one, so all rows are
        // rebound.
        adapter.notifyDataSetChanged();
        // The listener is called after the flags are updated, so it already sees the new
        // selection.
        AiTypeNameRecycleViewAdapter.getItemClickListenerOf(adapter).onItemClick(view, position);
    }

    final AiTypeNameRecycleViewAdapter adapter;

    final int position;
    public AiTypeItemClickListener(AiTypeNameRecycleViewAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }
}
