/*
 * One Observer type serves nine streams of the sound effect item fragment, with the mode choosing
 * both the handler and the cast. Mode 0 carries the item list, 1 error text, 2 the loading flag, 3
 * empty text and 4 the refresh flag. Modes 5 to 7 carry the download start, progress and finish,
 * and any other mode carries the load-more flag. Each instance must be registered on the stream
 * whose value type matches its mode.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.common.bean.DownloadProgress;

import java.util.List;

public final class SoundEffectItemObserver implements Observer {
    public final int mode;
    public final SoundEffectItemFragment fragment;

    public SoundEffectItemObserver(SoundEffectItemFragment soundEffectItemFragment, int mode) {
        this.mode = mode;
        this.fragment = soundEffectItemFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        SoundEffectItemFragment soundEffectItemFragment = this.fragment;
        switch (mode) {
            case 0:
                // The list arrives as a raw type, and this observer checks none of its elements.
                SoundEffectItemFragment.onItemListChanged(soundEffectItemFragment, (List) value);
                return;
            case 1:
                SoundEffectItemFragment.onErrorTextChanged(soundEffectItemFragment, (String) value);
                return;
            case 2:
                SoundEffectItemFragment.onLoadingChanged(soundEffectItemFragment, (Boolean) value);
                return;
            case 3:
                SoundEffectItemFragment.onEmptyTextChanged(soundEffectItemFragment, (String) value);
                return;
            case 4:
                SoundEffectItemFragment.onRefreshChanged(soundEffectItemFragment, (Boolean) value);
                return;
            case 5:
                SoundEffectItemFragment.onDownloadStart(soundEffectItemFragment, (DownloadProgress) value);
                return;
            case 6:
                SoundEffectItemFragment.onDownloadProgress(soundEffectItemFragment, (DownloadProgress) value);
                return;
            case 7:
                SoundEffectItemFragment.onDownloadFinish(soundEffectItemFragment, (DownloadProgress) value);
                return;
            // There is no explicit case 8; every mode above 7 delivers the load-more flag here,
            // cast to Boolean.
            default:
                SoundEffectItemFragment.onLoadMoreChanged(soundEffectItemFragment, (Boolean) value);
                return;
        }
    }
}
