/*
 * On a long press, passes an empty string as the selected asset uuid to the editor obtained from
 * SoundRecyclerViewAdapter.getEditor.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;

class SoundLongClickListener implements View.OnLongClickListener {
        public SoundLongClickListener(SoundRecyclerViewAdapter soundRecyclerViewAdapter) {
            adapter = soundRecyclerViewAdapter;
        }

        @Override
        public boolean onLongClick(View view) {
            SoundRecyclerViewAdapter.getEditor(adapter).setSelectedAssetUuid("");
            // Returning true reports the long press as consumed to the framework.
            return true;
        }
    
        final SoundRecyclerViewAdapter adapter;
}
