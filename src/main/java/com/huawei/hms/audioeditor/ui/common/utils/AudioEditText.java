/*
 * Makes a paste from the text context menu insert plain text: the clipboard is overwritten with
 * its own string form, which drops any styling, and then the normal paste handling runs.
 */
package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 编辑正常输入框
 *
 */
public class AudioEditText extends AppCompatEditText {
    private int selectionStart = 0;
    private int selectionEnd = 0;

    public AudioEditText(@NonNull Context context) {
        super(context);
    }

    public AudioEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only the paste action is intercepted; every other menu action goes straight to the
        // superclass.
        if (id == android.R.id.paste) {
            ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // With no clipboard service or no clip text, the rewrite is skipped and the paste
            // proceeds unchanged.
            if (clip != null && clip.getText() != null) {
                // Remove all formatting
                clip.setText(clip.getText().toString());
            }
        }
        // This runs after the clipboard rewrite, so the inherited paste inserts the plain string.
        return super.onTextContextMenuItem(id);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }
}
