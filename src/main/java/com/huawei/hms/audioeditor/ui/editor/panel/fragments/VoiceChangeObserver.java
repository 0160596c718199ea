package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.bean.VoiceTypeBean;

import java.util.List;

/**
 * Observer for AudioVoiceChangeFragment LiveData. The mode decides the value's type: 0 is Boolean,
 * 1 is String, 2 is List, and any other mode is VoiceTypeBean. A mismatch throws
 * ClassCastException.
 */
public final class VoiceChangeObserver implements Observer {
    public final int mode;
    public final AudioVoiceChangeFragment fragment;

    public VoiceChangeObserver(AudioVoiceChangeFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                AudioVoiceChangeFragment.onStateChanged(this.fragment, (Boolean) obj);
                return;
            case 1:
                AudioVoiceChangeFragment.onMessageChanged(this.fragment, (String) obj);
                return;
            case 2:
                AudioVoiceChangeFragment.onListChanged(this.fragment, (List) obj);
                return;
            default:
                AudioVoiceChangeFragment.onVoiceChangeBeanChanged(this.fragment, (VoiceTypeBean) obj);
                return;
        }
    }
}
