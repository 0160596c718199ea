/*
 * Observes string events and makes VideoListFragment reload its videos each time one arrives;
 * action 0 also logs a refresh message before loading, while every other action reloads without
 * logging.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.talritor.noisereduction.ui.fragment.VideoListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VideoListObserver implements Observer {
    public final int action;
    public final VideoListFragment fragment;

    public VideoListObserver(VideoListFragment videoListFragment, int i) {
        this.action = i;
        this.fragment = videoListFragment;
    }

    public final void onChanged(Object obj) {
        int i = this.action;
        VideoListFragment videoListFragment = this.fragment;
        switch (i) {
            case 0: {
                // The payload must be a non-null String: another type throws ClassCastException,
                // null fails checkNotNullParameter, and its content is otherwise unused.
                String value = (String) obj;
                int sortMode = VideoListFragment.DEFAULT_SORT_MODE;
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                Intrinsics.checkNotNullParameter(value, "it");
                Log.i("====11VideoListFragment", "REFRESH_VIDEO_CONVER");
                // loadVideos runs on every emission, even when the same value is posted twice.
                videoListFragment.loadVideos();
                return;
            }
            default: {
                String value = (String) obj;
                int sortMode = VideoListFragment.DEFAULT_SORT_MODE;
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                Intrinsics.checkNotNullParameter(value, "it");
                videoListFragment.loadVideos();
                return;
            }
        }
    }
}
