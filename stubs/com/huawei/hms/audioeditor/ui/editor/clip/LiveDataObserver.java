// The audio-editor UI kit's observers of AudioClipsActivity (the kit can't be had): the tag picks what a change does.
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.lifecycle.Observer;

import java.util.List;

class LiveDataObserver implements Observer<Object> {
    private final AudioClipsActivity activity;
    private final int tag;

    LiveDataObserver(AudioClipsActivity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onChanged(Object value) {
        switch (tag) {
            case 0:
                AudioClipsActivity.dispatchBackIconState(activity, (Boolean) value);
                break;
            case 1:
                AudioClipsActivity.dispatchPopupState(activity, (Integer) value);
                break;
            case 2:
                AudioClipsActivity.dispatchPanelType(activity, (String) value);
                break;
            case 3:
                AudioClipsActivity.dispatchTimeLinePosition(activity, (Long) value);
                break;
            case 4:
                AudioClipsActivity.dispatchPlayingChanged(activity, (Boolean) value);
                break;
            case 5:
                AudioClipsActivity.dispatchTimeChanged(activity, (Long) value);
                break;
            case 6:
                AudioClipsActivity.dispatchPreviewPlaying(activity, (Boolean) value);
                break;
            case 7:
                AudioClipsActivity.dispatchActionType(activity, (Integer) value);
                break;
            default:
                AudioClipsActivity.dispatchAssetsChanged(activity, (List) value);
                break;
        }
    }
}
