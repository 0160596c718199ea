/*
 * Orders MediaInfo items for the media and video lists. The mode fixed at construction picks one
 * key and a direction. The key is duration, display name, size, the stored last-modified value, or
 * the modified time read from the file on disk. A descending order comes from passing the second
 * item's key first. Many modes give the same order, for example 5, 8 and 20 all sort by size
 * ascending, so changing one case leaves its twins as they are. Numeric keys go through
 * Intrinsics.compare, which returns -1, 0 or 1; names use String.compareTo.
 */
package app.ui;

import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.ui.activity.video.VideoListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity;
import com.talritor.noisereduction.ui.fragment.MediaListFragment;
import com.talritor.noisereduction.ui.fragment.VideoListFragment;

import java.io.File;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

// Sort orders of the media lists; the mode picks the key and the direction
public final class MediaSortComparator implements Comparator {
    /**
     * Modes 0 to 28 select the cases below; any other value, negative ones included, falls to the
     * default, which sorts by last-modified ascending.
     */
    public final int _sortNum;

    public MediaSortComparator(int sortNum) {
        this._sortNum = sortNum;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be MediaInfo; anything else fails its cast with a
        // ClassCastException.
        switch (this._sortNum) {
            case 0: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Longest first. For durations 3000 and 5000, compare(5000, 3000) is 1, so the
                // 3000 item goes after the 5000 item.
                return Intrinsics.compare(mediaInfo2.getDuration(), mediaInfo.getDuration());
            }
            case 1: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Names in reverse. String.compareTo compares UTF-16 code units, so it is case
                // sensitive: "B" (66) sorts before "a" (97) ascending, and after it here.
                return mediaInfo2.getDisplayName().compareTo(mediaInfo.getDisplayName());
            }
            case 2: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Names ascending, by code unit order.
                return mediaInfo.getDisplayName().compareTo(mediaInfo2.getDisplayName());
            }
            case 3: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Newest first, by the stored lastModified value and not the file on disk.
                return Intrinsics.compare(mediaInfo2.getLastModified(), mediaInfo.getLastModified());
            }
            case 4: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Shortest first.
                return Intrinsics.compare(mediaInfo.getDuration(), mediaInfo2.getDuration());
            }
            case 5: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Smallest first.
                return Intrinsics.compare(mediaInfo.getSize(), mediaInfo2.getSize());
            }
            case 6: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Largest first.
                return Intrinsics.compare(mediaInfo2.getSize(), mediaInfo.getSize());
            }
            case 7: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Oldest first, by the stored lastModified value.
                return Intrinsics.compare(mediaInfo.getLastModified(), mediaInfo2.getLastModified());
            }
            case 8: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Same order as mode 5.
                return Intrinsics.compare(mediaInfo.getSize(), mediaInfo2.getSize());
            }
            case 9: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Same order as mode 6.
                return Intrinsics.compare(mediaInfo2.getSize(), mediaInfo.getSize());
            }
            case 10: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Same order as mode 0.
                return Intrinsics.compare(mediaInfo2.getDuration(), mediaInfo.getDuration());
            }
            case 11: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Same order as mode 7.
                return Intrinsics.compare(mediaInfo.getLastModified(), mediaInfo2.getLastModified());
            }
            case 12: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Same order as mode 1.
                return mediaInfo2.getDisplayName().compareTo(mediaInfo.getDisplayName());
            }
            case 13: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Same order as mode 3.
                return Intrinsics.compare(mediaInfo2.getLastModified(), mediaInfo.getLastModified());
            }
            case 14: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Same order as mode 2.
                return mediaInfo.getDisplayName().compareTo(mediaInfo2.getDisplayName());
            }
            case 15: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                // Same order as mode 4.
                return Intrinsics.compare(mediaInfo.getDuration(), mediaInfo2.getDuration());
            }
            case 16: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultIndex = MediaListFragment.defaultIndex;
                // Newest first, by the time the file system reports at each comparison rather than
                // the stored value. File.lastModified returns 0 for a missing file, so missing
                // files end up last. A sort calls this many times, and each call queries the disk
                // twice.
                return Intrinsics.compare(new File(mediaInfo2.getPath()).lastModified(), new File(mediaInfo.getPath()).lastModified());
            }
            case 17: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultIndex = MediaListFragment.defaultIndex;
                // Largest first, as in mode 6.
                return Intrinsics.compare(mediaInfo2.getSize(), mediaInfo.getSize());
            }
            case 18: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultIndex = MediaListFragment.defaultIndex;
                // Longest first, as in mode 0.
                return Intrinsics.compare(mediaInfo2.getDuration(), mediaInfo.getDuration());
            }
            case 19: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultIndex = MediaListFragment.defaultIndex;
                // Shortest first, as in mode 4.
                return Intrinsics.compare(mediaInfo.getDuration(), mediaInfo2.getDuration());
            }
            case 20: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultIndex = MediaListFragment.defaultIndex;
                // Smallest first, as in mode 5.
                return Intrinsics.compare(mediaInfo.getSize(), mediaInfo2.getSize());
            }
            case 21: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultIndex = MediaListFragment.defaultIndex;
                // Oldest first by the stored value, as in mode 7.
                return Intrinsics.compare(mediaInfo.getLastModified(), mediaInfo2.getLastModified());
            }
            case 22: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultIndex = MediaListFragment.defaultIndex;
                // Names ascending, as in mode 2.
                return mediaInfo.getDisplayName().compareTo(mediaInfo2.getDisplayName());
            }
            case 23: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultIndex = MediaListFragment.defaultIndex;
                // The same on-disk, newest-first order as mode 16.
                return Intrinsics.compare(new File(mediaInfo2.getPath()).lastModified(), new File(mediaInfo.getPath()).lastModified());
            }
            case 24: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultIndex = MediaListFragment.defaultIndex;
                // Names descending, as in mode 1.
                return mediaInfo2.getDisplayName().compareTo(mediaInfo.getDisplayName());
            }
            case 25: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultSortMode = VideoListFragment.DEFAULT_SORT_MODE;
                // On-disk newest first, as in mode 16.
                return Intrinsics.compare(new File(mediaInfo2.getPath()).lastModified(), new File(mediaInfo.getPath()).lastModified());
            }
            case 26: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultSortMode = VideoListFragment.DEFAULT_SORT_MODE;
                // Longest first.
                return Intrinsics.compare(mediaInfo2.getDuration(), mediaInfo.getDuration());
            }
            case 27: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultSortMode = VideoListFragment.DEFAULT_SORT_MODE;
                // Names descending.
                return mediaInfo2.getDisplayName().compareTo(mediaInfo.getDisplayName());
            }
            case 28: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultSortMode = VideoListFragment.DEFAULT_SORT_MODE;
                // Largest first.
                return Intrinsics.compare(mediaInfo2.getSize(), mediaInfo.getSize());
            }
            default: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                int defaultSortMode = VideoListFragment.DEFAULT_SORT_MODE;
                // Fallback for any unlisted mode: oldest first by the stored value, the same as
                // mode 7.
                return Intrinsics.compare(mediaInfo.getLastModified(), mediaInfo2.getLastModified());
            }
        }
    }
}
