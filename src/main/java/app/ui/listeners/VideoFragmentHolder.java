/*
 * Holds a strong, final reference to the fragment, so the fragment stays reachable for as long as
 * the holder is kept.
 */
package app.ui.listeners;

import com.talritor.noisereduction.ui.fragment.VideoListFragment;

/**
 * Holds a reference to the video list fragment for the work adapter's item listeners.
 */
public final class VideoFragmentHolder {
    public final VideoListFragment fragment;

    public VideoFragmentHolder(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }
}
