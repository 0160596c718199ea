/*
 * Holds a single MediaListFragment reference, set once in the constructor, and has no other
 * behaviour.
 */
package app.ui.listeners;

import com.talritor.noisereduction.ui.fragment.MediaListFragment;

public final class MediaListHolder {
    public final MediaListFragment fragment;

    public MediaListHolder(MediaListFragment mediaListFragment) {
        this.fragment = mediaListFragment;
    }
}
