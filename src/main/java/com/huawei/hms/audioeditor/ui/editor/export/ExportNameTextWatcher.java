/*
 * Enforces a 127-character limit on the export name field. It saves the text and cursor just
 * before an edit of a full-length name, and restores that saved state with a toast when an edit
 * overshoots the limit.
 */
package com.huawei.hms.audioeditor.ui.editor.export;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;

import java.util.Locale;

// Keeps the export name within 127 characters by restoring the last text of that length.
class ExportNameTextWatcher implements TextWatcher {
    final AudioExportActivity activity;

    public ExportNameTextWatcher(AudioExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only a text of exactly 127 characters is saved, so a paste that takes a 100-character
        // name straight past 127 restores the previously saved value rather than the 100-character
        // text.
        if (s.toString().length() == 127) {
            AudioExportActivity.setLastValidName(activity, s.toString());
            AudioExportActivity.setLastSelection(activity, start);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 127) {
            AudioExportActivity.getNameEditText(activity).setText(AudioExportActivity.getLastValidName(activity));
            // The cursor goes back to where the edit started, not to the end of the restored text.
            Selection.setSelection(AudioExportActivity.getNameEditText(activity).getText(), AudioExportActivity.getLastSelection(activity));
            String maxText = String.format(Locale.getDefault(), activity.getResources().getString(R.string.export_name_max_length), 127);
            AudioExportActivity.setNameToast(
                activity,
                ToastHelper.makeText(activity, maxText)
            );
            AudioExportActivity.getNameToast(activity).show();
        }
    }

}
