/*
 * Bare AppCompatDialog themed with R.style.DialogTheme; it sets no layout, size or listeners of
 * its own.
 */
package com.talritor.noisereduction.ui.activity.video;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.talritor.noisereduction.R;

/**
 * List pop-up dialog of the audio extraction page; the page only creates it.
 */
public final class CustomListPopDialog extends AppCompatDialog {

    public CustomListPopDialog(Context context) {
        super(context, R.style.DialogTheme);
    }
}
