/*
 * Observes string events and makes the media list fragment reload its audio files whenever a value
 * arrives. The two action codes differ only in the log tag they write, so either registration
 * triggers the same loadAudioFiles call.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.talritor.noisereduction.ui.fragment.MediaListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MediaListLogObserver implements Observer {
    public final int action;
    public final MediaListFragment fragment;

    public MediaListLogObserver(MediaListFragment mediaListFragment, int i) {
        this.action = i;
        this.fragment = mediaListFragment;
    }

    public final void onChanged(Object obj) {
        int i = this.action;
        MediaListFragment mediaListFragment = this.fragment;
        switch (i) {
            case 0: {
                // The value is cast to String and must be non-null: another type throws
                // ClassCastException, and null fails the check below.
                String value = (String) obj;
                int defaultIndex = MediaListFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(mediaListFragment, "this$0");
                Intrinsics.checkNotNullParameter(value, "it");
                // The log tag shows which registration fired; the string payload itself is not
                // used.
                Log.i("====1MediaListFragment", "getLiveDataBus");
                mediaListFragment.loadAudioFiles();
                return;
            }
            default: {
                String value = (String) obj;
                int defaultIndex = MediaListFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(mediaListFragment, "this$0");
                Intrinsics.checkNotNullParameter(value, "it");
                Log.i("====2MediaListFragment", "getLiveDataBus");
                mediaListFragment.loadAudioFiles();
                return;
            }
        }
    }
}
