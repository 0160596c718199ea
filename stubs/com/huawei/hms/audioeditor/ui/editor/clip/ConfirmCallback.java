// The audio-editor UI kit's confirm, seek and popup callbacks of AudioClipsActivity (the kit can't be had).
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.view.View;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.ConfirmDialog;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LayoutPopupWindow;

class ConfirmCallback implements ConfirmDialog.ConfirmListener, HuaweiAudioEditor.SeekCallback,
    LayoutPopupWindow.ViewReadyListener {
    private final AudioClipsActivity activity;

    ConfirmCallback(AudioClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(boolean exportButton) {
        AudioClipsActivity.dispatchConfirmResult(activity, exportButton);
    }

    @Override
    public void onSeekFinished() {
    }

    @Override
    public void onViewReady(View view) {
        AudioClipsActivity.dispatchShowIndicator(activity, view);
    }
}
