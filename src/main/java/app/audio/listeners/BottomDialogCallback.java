/*
 * Removes one entry by position from two lists that are kept in parallel, the open dialog's items
 * and the activity's savedList, and then stores savedList again.
 */
package app.audio.listeners;

import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity;
import com.talritor.noisereduction.view.BottomDialog;

import app.share2.PreferenceStore;

/**
 * Links the merge page's bottom list dialog to its activity: a row's remove icon drops that entry
 * from the dialog's list and from the activity's saved list, which is stored again.
 */
public final class BottomDialogCallback {
    public final AudioMergeActivity activity;

    public BottomDialogCallback(AudioMergeActivity activity) {
        this.activity = activity;
    }

    public final void onRemove(int position) {
        BottomDialog dialog = activity.getBottomDialog();
        // Each list is bounded separately, so a position past one list's end still removes from
        // the other, and a missing dialog skips only its own part.
        if (dialog != null && position < dialog.getItems().size()) {
            dialog.getItems().remove(position);
            dialog.getAdapter().notifyDataSetChanged();
        }
        if (position < activity.savedList.size()) {
            activity.savedList.remove(position);
            // Saving right after the removal keeps the stored list equal to savedList.
            PreferenceStore.saveAudioList(activity.savedList);
        }
    }
}
