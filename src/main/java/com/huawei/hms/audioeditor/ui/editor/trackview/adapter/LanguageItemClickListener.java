/*
 * Handles a click on one language row: the adapter's checked-state map gets true for the clicked
 * position and false for every other language index, then the adapter rebinds and the adapter's
 * item click listener receives the view and position.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;

class LanguageItemClickListener implements View.OnClickListener  {
    @Override
    public void onClick(View view) {
        for (int i = 0; i < LanguageAdapter.getLanguagesOf(adapter).size(); i++) {
            if (i == position) {
                // After a click, every index below the language count has an explicit entry, so a
                // row checked earlier is reset to false.
                LanguageAdapter.getCheckedStatesOf(adapter).put(i, true);
            } else {
                LanguageAdapter.getCheckedStatesOf(adapter).put(i, false);
            }
        }
        adapter.notifyDataSetChanged();
        LanguageAdapter.getItemClickListenerOf(adapter).onItemClick(view, position);
    }

    final LanguageAdapter adapter;

    final int position;
    public LanguageItemClickListener(LanguageAdapter languageAdapter, int i) {
        adapter = languageAdapter;
        position = i;
    }
}
