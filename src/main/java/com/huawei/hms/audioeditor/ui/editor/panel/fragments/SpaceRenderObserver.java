/*
 * One observer class serves three LiveData values of the spatial rendering panel. Types 0 and 1
 * carry Booleans for the enabled and loading handlers, and any other type carries a String
 * message.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.lifecycle.Observer;

public final class SpaceRenderObserver implements Observer {
    public final int type;
    public final AudioSpaceRenderPanelFragment fragment;
    public SpaceRenderObserver(AudioSpaceRenderPanelFragment audioSpaceRenderPanelFragment, int i) {
        this.type = i;
        this.fragment = audioSpaceRenderPanelFragment;
    }
    @Override
    public final void onChanged(Object object) {
        int i = this.type;
        AudioSpaceRenderPanelFragment audioSpaceRenderPanelFragment = this.fragment;
        // The cast follows the type, so each instance must observe data of the matching kind; a
        // mismatch throws ClassCastException.
        switch (i) {
            case 0:
                AudioSpaceRenderPanelFragment.onEnabledChanged(audioSpaceRenderPanelFragment, (Boolean) object);
                break;
            case 1:
                AudioSpaceRenderPanelFragment.onLoadingChanged(audioSpaceRenderPanelFragment, (Boolean) object);
                break;
            default:
                AudioSpaceRenderPanelFragment.onMessageChanged(audioSpaceRenderPanelFragment, (String) object);
                break;
        }
    }
}
