/*
 * Shared click handler for the generate, retry, cancel and use buttons of a remix row. It reads
 * the row index from the view tag and fetches the RemixBean. It then calls the adapter's action
 * listener only when the bean's status allows that action: 0 or 3 for generate or retry, 1 for
 * cancel, 2 for use. Any other view is logged.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;

class RemixClickListener implements View.OnClickListener {
    final RemixTypeAdapter adapter;

    /**
     * 构造
     *
     * @param remixTypeAdapter adapter
     */
    public RemixClickListener(RemixTypeAdapter remixTypeAdapter) {
        adapter = remixTypeAdapter;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int position = (int) view.getTag();
        if (RemixTypeAdapter.getRemixBeans(adapter) == null || position >= RemixTypeAdapter.getRemixBeans(adapter).size()) {
            return;
        }
        RemixBean bean = (RemixBean) RemixTypeAdapter.getRemixBeans(adapter).get(position);
        if (view.getId() == R.id.generate || view.getId() == R.id.retry) {
            // These statuses match what binding shows: 0 shows generate and 3 shows retry. A tap
            // arriving after the status has changed is therefore ignored.
            if (bean.getStatus() == 0 || bean.getStatus() == 3) {
                // The action listener is not null-checked, so it must be set whenever the buttons
                // can be tapped.
                RemixTypeAdapter.getActionListener(adapter).onGenerate(bean);
            }
        } else if (view.getId() == R.id.cancel) {
            if (bean.getStatus() == 1) {
                RemixTypeAdapter.getActionListener(adapter).onCancel(bean);
            }
        } else if (view.getId() == R.id.use) {
            if (bean.getStatus() == 2) {
                RemixTypeAdapter.getActionListener(adapter).onUse(bean);
            }
        } else {
            SmartLog.e("RemixTypeAdapter", "unexpected remix view");
        }
    }
}
