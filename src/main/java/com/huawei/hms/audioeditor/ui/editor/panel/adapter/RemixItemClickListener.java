/*
 * Forwards a tap on a whole remix row to the adapter's panel listener, along with the position and
 * bean captured when the row was bound. The panel listener must be non-null.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;

class RemixItemClickListener implements View.OnClickListener {
    final RemixTypeAdapter adapter;

    final int position;

    final RemixBean remixBean;

    /**
     * 构造
     *
     * @param remixTypeAdapter remixTypeAdapter
     * @param position         position
     * @param remixBean        remixBean
     */
    public RemixItemClickListener(RemixTypeAdapter remixTypeAdapter, int position, RemixBean remixBean) {
        this.adapter = remixTypeAdapter;
        this.position = position;
        this.remixBean = remixBean;
    }

    @Override
    public void onClick(View view) {
        RemixTypeAdapter.getPanelListener(adapter).onItemClick(view, position, remixBean);
    }
}
