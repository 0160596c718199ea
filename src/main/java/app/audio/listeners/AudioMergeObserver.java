/*
 * Observes a String value for AudioMergeActivity and refreshes its selected-audio count label,
 * with the constructor's int choosing the behaviour. Mode 0 first empties the activity's saved
 * list and stores that empty list through PreferenceStore, while any other mode only refreshes the
 * label. The incoming value is cast to String and null-checked but not otherwise used.
 */
package app.audio.listeners;

import androidx.lifecycle.Observer;

import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity;

import app.share2.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class AudioMergeObserver implements Observer {

    public final int mode;
    public final AudioMergeActivity activity;

    @Override
    public void onChanged(Object path) {
        switch (mode) {
            case 0:
                String it = (String) path;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Clearing and saving come before the label update, so the count is read back from
                // storage after the list has been emptied.
                activity.savedList.clear();
                PreferenceStore.saveAudioList(activity.savedList);
                activity.getBinding().lookAudio.setText("查看已选(" + AudioMergeActivity.loadSavedAudios().size() + ")");
                break;

            default:
                it = (String) path;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                activity.getBinding().lookAudio.setText("查看已选(" + AudioMergeActivity.loadSavedAudios().size() + ")");
                break;
        }
    }

    public AudioMergeObserver(AudioMergeActivity audioMergeActivity, int i) {
        this.mode = i;
        this.activity = audioMergeActivity;
    }
}
