// The audio-editor UI kit's click handlers of AudioClipsActivity (the kit can't be had): the tag picks the button.
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.view.View;

class ClickActionListener implements View.OnClickListener {
    private final AudioClipsActivity activity;
    private final int tag;

    ClickActionListener(AudioClipsActivity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (tag) {
            case 0:
                AudioClipsActivity.dispatchLaneHeadClick(activity, view);
                break;
            case 1:
                AudioClipsActivity.dispatchWavePreviewClick(activity, view);
                break;
            case 2:
                AudioClipsActivity.dispatchBackClick(activity, view);
                break;
            default:
                AudioClipsActivity.dispatchExportClick(activity, view);
                break;
        }
    }
}
