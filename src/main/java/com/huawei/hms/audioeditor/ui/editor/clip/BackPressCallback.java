/*
 * Forwards back presses from the AndroidX back-press dispatcher to the activity's own
 * onBackPressed.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.activity.OnBackPressedCallback;

class BackPressCallback extends OnBackPressedCallback {
    private final AudioClipsActivity activity;

    /**
     * The boolean goes to the superclass as the callback's initial enabled state.
     */
    public BackPressCallback(AudioClipsActivity activity, boolean b) {
        super(b);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.onBackPressed();
    }
}
