package app.listeners;

import com.talritor.noisereduction.ui.activity.PhoneAudioFileListActivity;

/**
 * Keeps a reference to the audio list activity so it can be handed on as a single object.
 */
public final class AudioFileListHolder {
    public final PhoneAudioFileListActivity activity;

    public AudioFileListHolder(PhoneAudioFileListActivity phoneAudioFileListActivity) {
        this.activity = phoneAudioFileListActivity;
    }

    /** Drops the row the user closed in the order sheet from the files to process. */
    public void remove(int position) {
        activity.selectedList.remove(position);
    }
}
