/*
 * Forwards a click on the sound row at the stored position to
 * SoundRecyclerViewAdapter.notifyLaneSelected with 1 as the lane argument, where
 * SoundSecondaryClickListener passes 0.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;

class SoundSecondaryClickListener implements View.OnClickListener {
    public SoundSecondaryClickListener(SoundRecyclerViewAdapter soundRecyclerViewAdapter, int i) {
        adapter = soundRecyclerViewAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        SoundRecyclerViewAdapter.notifyLaneSelected(adapter, 1, position);
    }

    final SoundRecyclerViewAdapter adapter;

    final int position;
}
