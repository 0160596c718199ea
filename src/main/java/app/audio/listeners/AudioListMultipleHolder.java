/*
 * Holds an AudioListMultipleActivity in a final field so that other code can reach that screen
 * through this object.
 */
package app.audio.listeners;

import com.talritor.noisereduction.ui.activity.audio.AudioListMultipleActivity;

public final class AudioListMultipleHolder {

    public final AudioListMultipleActivity activity;

    public AudioListMultipleHolder(AudioListMultipleActivity audioListMultipleActivity) {
        this.activity = audioListMultipleActivity;
    }
}
