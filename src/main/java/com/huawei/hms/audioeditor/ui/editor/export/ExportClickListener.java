/*
 * Routes one shared click listener class to three activity handlers, choosing the handler by the
 * position fixed at construction.
 */
package com.huawei.hms.audioeditor.ui.editor.export;

import android.view.View;

public final class ExportClickListener implements View.OnClickListener {
    public final int position;
    public final AudioExportActivity activity;

    public ExportClickListener(AudioExportActivity activity, int i) {
        this.position = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        AudioExportActivity audioExportActivity = this.activity;
        // Position 0 goes to the back handler and 1 to the play handler; every other value, not
        // just 2, falls through to export.
        switch (i) {
            case 0:
                AudioExportActivity.onBackClick(audioExportActivity, view);
                return;
            case 1:
                AudioExportActivity.onPlayClick(audioExportActivity, view);
                return;
            default:
                AudioExportActivity.onExportClick(audioExportActivity, view);
                return;
        }
    }
}
