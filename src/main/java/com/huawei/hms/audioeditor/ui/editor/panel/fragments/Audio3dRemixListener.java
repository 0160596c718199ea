/*
 * Routes the use, cancel and generate actions of RemixTypeAdapter to Audio3dRemixPanelFragment for
 * one RemixBean. A null bean makes each action do nothing.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.RemixTypeAdapter;

class Audio3dRemixListener implements RemixTypeAdapter.RemixActionListener {
    final Audio3dRemixPanelFragment fragment;


    public Audio3dRemixListener(Audio3dRemixPanelFragment audio3dRemixPanelFragment) {
        fragment = audio3dRemixPanelFragment;
    }
    @Override
    public void onUse(RemixBean bean) {
        // Use is refused while the panel's view model reports processing, so exportRemixResult is
        // not called during a running remix.
        if (fragment.viewModel.isProcessing()) {
            return;
        }
        if (bean != null) {
            fragment.exportRemixResult(bean.getRemixType());
        }
    }
    @Override
    public void onCancel(RemixBean bean) {
        if (bean != null) {
            Audio3dRemixPanelFragment.cancelRemix(fragment, bean);
        }
    }

    @Override
    public void onGenerate(RemixBean bean) {
        if (bean != null) {
            // resetProcess runs before checkDurationAndRemix for the same bean. In the reverse
            // order, the reset would follow the duration check and remix call.
            Audio3dRemixPanelFragment.resetProcess(fragment, bean);
            Audio3dRemixPanelFragment.checkDurationAndRemix(fragment, bean);
        }
    }
}
