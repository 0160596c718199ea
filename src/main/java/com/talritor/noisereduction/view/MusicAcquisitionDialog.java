/*
 * Sets up the music acquisition dialog. The constructor stores the context and owner for the click
 * handlers to read, makes the window full width, and binds each of the two views to a
 * MusicAcquisitionClick that holds this dialog and an index.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogMusicAcquisitionBinding;

import app.audio.listeners.AudioListMultipleHolder;
import app.dialog.click.MusicAcquisitionClick;

/**
 * Offers taking music from a video: the close icon dismisses, the entry opens the video list for
 * audio extraction and finishes the owner's activity.
 */
public final class MusicAcquisitionDialog extends BaseBindingDialog<DialogMusicAcquisitionBinding> {
    public static final int DEFAULT_VALUE = 0;

    public final Context context;
    public final AudioListMultipleHolder owner;

    public MusicAcquisitionDialog(Context context, AudioListMultipleHolder owner) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.owner = owner;
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width and
            // is only as tall as its content.
            window.setLayout(-1, -2);
        }
        // The index tells the shared click class which view was pressed: 0 is the close icon and 1
        // is the video entry.
        binding.viewClose.setOnClickListener(new MusicAcquisitionClick(this, 0));
        binding.saveVideo.setOnClickListener(new MusicAcquisitionClick(this, 1));
    }
}
