package com.talritor.noisereduction.app.dialog.click;

/**
 * Host of a share choice; the dialogs that report it cast the host to its own class.
 */
public interface ShareChoiceCallback {
}
