/*
 * Reacts to a tap on one row of a BottomAudioTypePopup; one listener is built per row, and the
 * row's index, fixed in the constructor, chooses which switch branch runs.
 */
package app.dialog.click;

import android.view.View;

import com.talritor.noisereduction.view.BottomAudioTypePopup;

public final class AudioTypeClickListener implements View.OnClickListener {
    /**
     * Row position; 0, 1 and 2 each have their own branch, and any other value takes the default
     * branch.
     */
    public final int index;
    public final BottomAudioTypePopup popup;

    public AudioTypeClickListener(BottomAudioTypePopup popup, int index) {
        this.index = index;
        this.popup = popup;
    }

    // Every option ends in a NullPointerException.
    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                int type = BottomAudioTypePopup.DEFAULT_TYPE;
                throw null;
            }
            case 1: {
                int type = BottomAudioTypePopup.DEFAULT_TYPE;
                throw null;
            }
            case 2: {
                int type = BottomAudioTypePopup.DEFAULT_TYPE;
                throw null;
            }
            default: {
                int type = BottomAudioTypePopup.DEFAULT_TYPE;
                throw null;
            }
        }
    }
}
