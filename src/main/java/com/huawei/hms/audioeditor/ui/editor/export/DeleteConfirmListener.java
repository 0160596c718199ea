/*
 * Handles the answer from a confirmation dialog by deleting a given file and then notifying the
 * export activity.
 */
package com.huawei.hms.audioeditor.ui.editor.export;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.ConfirmDialog;

import java.io.File;

class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    final AudioExportActivity activity;
    final File file;

    public DeleteConfirmListener(AudioExportActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onConfirm(boolean isConfirm) {
        // A declined dialog does nothing; on confirm the activity is notified even when the delete
        // fails, which is only logged.
        if (isConfirm) {
            if (!file.delete()) {
                SmartLog.e("AudioExportActivity", "delete fail!");
            }
            AudioExportActivity.onExportFileDeleted(activity);
        }
    }
}
