/*
 * Passes the instrument adapter's events on to BaseSeparationPanelFragment: tapping an entry opens
 * its separated track, ticking adds or removes a selection by instrument name, and the
 * all-selection flag enables or disables the begin button.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.InstrumentAdapter;

class InstrumentSelectionListener implements InstrumentAdapter.InstrumentListener {
    final BaseSeparationPanelFragment fragment;

    public InstrumentSelectionListener(BaseSeparationPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInstrumentSelected(SeparationBean bean) {
        // When the view model's audio limit check returns true, the track is not opened.
        if (fragment.viewModel.checkAudioLimit()) {
            return;
        }
        SmartLog.d("BaseSeparationPanelFrag", bean.toString());
        fragment.openInstrumentInEditor(bean.getInstrument());
    }

    @Override
    public void onInstrumentUseChanged(String instrument, boolean isChecked) {
        if (isChecked) {
            BaseSeparationPanelFragment.selectInstrument(fragment, instrument);
        } else {
            BaseSeparationPanelFragment.deselectInstrument(fragment, instrument);
        }
    }

    @Override
    public void onAllSelectionChanged(boolean isNotAllChoose) {
        View beginButton = fragment.beginButton;
        // The button is null until the fragment's initView has run.
        if (beginButton != null) {
            beginButton.setEnabled(isNotAllChoose);
        }
    }
}
