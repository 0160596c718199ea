/*
 * Compares two MediaInfo entries on one key fixed at construction, so a list sorted with it runs
 * from the smallest to the largest value of that key.
 */
package listeners;

import com.talritor.noisereduction.bean.MediaInfo;

import java.util.Comparator;

/**
 * Ascending orders of the video works list: 0 duration, 1 size, 2 name.
 */
public final class VideoSortComparator implements Comparator<MediaInfo> {
    /**
     * Any value other than 0 or 1 falls through to the name order.
     */
    public final int mode;

    public VideoSortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(MediaInfo a, MediaInfo b) {
        switch (mode) {
            case 0:
                return Long.compare(a.getDuration(), b.getDuration());
            case 1:
                return Long.compare(a.getSize(), b.getSize());
            default:
                // String.compareTo compares UTF-16 units one by one, so uppercase names sort
                // before lowercase ones, e.g. "Zoo" comes before "apple".
                return a.getDisplayName().compareTo(b.getDisplayName());
        }
    }
}
