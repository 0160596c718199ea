/*
 * Observer for two sound effect panel streams: mode 0 passes a selected MaterialsCutContent and
 * every other mode passes an error String to the fragment's handlers. Since only the cast differs
 * between the two paths, the mode must match the stream's value type.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

public final class SoundEffectPanelObserver implements Observer {
    public final int mode;
    public final SoundEffectPanelFragment fragment;

    public SoundEffectPanelObserver(SoundEffectPanelFragment soundEffectPanelFragment, int mode) {
        this.mode = mode;
        this.fragment = soundEffectPanelFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        SoundEffectPanelFragment soundEffectPanelFragment = this.fragment;
        switch (mode) {
            case 0:
                SoundEffectPanelFragment.onMaterialSelected(soundEffectPanelFragment, (MaterialsCutContent) value);
                return;
            // Any mode other than 0 treats the value as error text.
            default:
                SoundEffectPanelFragment.onErrorMessage(soundEffectPanelFragment, (String) value);
                return;
        }
    }
}
