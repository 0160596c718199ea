/*
 * Dispatches callbacks from two separate sources. Vertical seek bar changes go to one of ten band
 * handlers of AudioBalancePanelFragment, chosen by a mode fixed at construction. Item clicks from
 * AiTypeNameRecycleViewAdapter go to AudioTextToSpeechPanelFragment. The stored fragment is a
 * BaseFragment that is cast to the concrete panel at call time, so the instance passed in must
 * match the callback this object is registered for.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.AiTypeNameRecycleViewAdapter;

public final class BalanceCallbackDispatcher implements AudioVerticalSeekBar.OnSeekChangeListener, AiTypeNameRecycleViewAdapter.ItemClickListener {
    /**
     * Band selector for onSeekChanged: 0 to 8 pick bands 1 to 9, and any other value picks band
     * 10. onItemClick does not read it.
     */
    public final int mode;
    public final BaseFragment fragment;

    public BalanceCallbackDispatcher(BaseFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onSeekChanged(int i) {
        switch (this.mode) {
            case 0:
                AudioBalancePanelFragment.onBand1Changed((AudioBalancePanelFragment) this.fragment, i);
                return;
            case 1:
                AudioBalancePanelFragment.onBand2Changed((AudioBalancePanelFragment) this.fragment, i);
                return;
            case 2:
                AudioBalancePanelFragment.onBand3Changed((AudioBalancePanelFragment) this.fragment, i);
                return;
            case 3:
                AudioBalancePanelFragment.onBand4Changed((AudioBalancePanelFragment) this.fragment, i);
                return;
            case 4:
                AudioBalancePanelFragment.onBand5Changed((AudioBalancePanelFragment) this.fragment, i);
                return;
            case 5:
                AudioBalancePanelFragment.onBand6Changed((AudioBalancePanelFragment) this.fragment, i);
                return;
            case 6:
                AudioBalancePanelFragment.onBand7Changed((AudioBalancePanelFragment) this.fragment, i);
                return;
            case 7:
                AudioBalancePanelFragment.onBand8Changed((AudioBalancePanelFragment) this.fragment, i);
                return;
            case 8:
                AudioBalancePanelFragment.onBand9Changed((AudioBalancePanelFragment) this.fragment, i);
                return;
            // Any mode outside 0..8 ends here, so for example 9 and -1 both update band 10.
            default:
                AudioBalancePanelFragment.onBand10Changed((AudioBalancePanelFragment) this.fragment, i);
                return;
        }
    }

    @Override
    public final void onItemClick(View view, int i) {
        // This cast throws ClassCastException if the dispatcher was built with a balance panel
        // instead of a text to speech panel.
        AudioTextToSpeechPanelFragment.onSpeakerSelectedFor((AudioTextToSpeechPanelFragment) this.fragment, view, i);
    }
}
