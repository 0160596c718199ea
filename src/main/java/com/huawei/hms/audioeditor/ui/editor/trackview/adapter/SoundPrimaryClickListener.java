/*
 * Forwards a click on the sound row at the stored position to
 * SoundRecyclerViewAdapter.notifyLaneSelected with 0 as the lane argument, where
 * SoundSecondaryClickListener passes 1.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;

class SoundPrimaryClickListener implements View.OnClickListener {
    public SoundPrimaryClickListener(SoundRecyclerViewAdapter soundRecyclerViewAdapter, int i) {
        adapter = soundRecyclerViewAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        SoundRecyclerViewAdapter.notifyLaneSelected(adapter, 0, position);
    }

    final SoundRecyclerViewAdapter adapter;

    final int position;
}
