/*
 * One Comparator covers many sort orders, chosen by the sortType code given at construction. Codes
 * 0 and 1 compare Strings, 2 and 3 compare MultipleItem entries by file name, and all other codes
 * compare MediaInfo entries by size, modification time, display name or duration, ascending or
 * descending. Callers must pass objects of the type their code expects, since each branch casts
 * without checking.
 */
package app.util2;

import com.huawei.hms.network.embedded.d9_2;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.bean.MultipleItem;

import java.io.File;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * 排序
 */
public final class SortComparator implements Comparator {
    /**
     * Any code not listed, including negatives and values above 28, falls to the default:
     * ascending duration.
     */
    public final int sortType;

    public SortComparator(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.sortType) {
            case 0:
                // Order here is decided by d9_2.a; plain lexicographic String order is code 1.
                return d9_2.a((String) o1, (String) o2);
            case 1:
                return ((String) o1).compareTo((String) o2);
            case 2:
                // Arguments are swapped, so names sort descending; codes 2 and 3 give the same
                // order.
                return ((MultipleItem)o2).getData().getFileName().compareTo(((MultipleItem)o1).getData().getFileName());
            case 3:
                return ((MultipleItem)o2).getData().getFileName().compareTo(((MultipleItem)o1).getData().getFileName());
            case 4:
                // Ascending size: Intrinsics.compare returns -1, 0 or 1, so size 10 sorts before
                // size 20.
                return Intrinsics.compare(((MediaInfo)o1).getSize(), ((MediaInfo)o2).getSize());
            case 5:
                // o2 first gives newest-first by the stored lastModified value.
                return Intrinsics.compare(((MediaInfo)o2).getLastModified(), ((MediaInfo)o1).getLastModified());
            case 6:
                // String.compareTo works on UTF-16 code units and is case-sensitive, so ascending
                // order puts Z before a; here the order is reversed.
                return ((MediaInfo)o2).getDisplayName().compareTo(((MediaInfo)o1).getDisplayName());
            case 7:
                // Descending duration; codes 7, 12 and 21 all give this order.
                return Intrinsics.compare(((MediaInfo)o2).getDuration(), ((MediaInfo)o1).getDuration());
            case 8:
                return Intrinsics.compare(((MediaInfo)o1).getDuration(), ((MediaInfo)o2).getDuration());
            case 9:
                return Intrinsics.compare(((MediaInfo)o1).getLastModified(), ((MediaInfo)o2).getLastModified());
            case 10:
                return Intrinsics.compare(((MediaInfo)o2).getSize(), ((MediaInfo)o1).getSize());
            case 11:
                // Ascending display name, the same as codes 19 and 22.
                return ((MediaInfo)o1).getDisplayName().compareTo(((MediaInfo)o2).getDisplayName());
            case 12:
                return Intrinsics.compare(((MediaInfo)o2).getDuration(), ((MediaInfo)o1).getDuration());
            case 13:
                return Intrinsics.compare(((MediaInfo)o1).getSize(), ((MediaInfo)o2).getSize());
            case 14:
                return Intrinsics.compare(((MediaInfo)o1).getLastModified(), ((MediaInfo)o2).getLastModified());
            case 15:
                return Intrinsics.compare(((MediaInfo)o1).getDuration(), ((MediaInfo)o2).getDuration());
            case 16:
                return Intrinsics.compare(((MediaInfo)o2).getSize(), ((MediaInfo)o1).getSize());
            case 17:
                // Reads modification time from the file on disk rather than the stored field, so
                // each comparison touches the file system. File.lastModified gives 0 for a missing
                // file, which sorts it last in this newest-first order.
                return Intrinsics.compare(new File(((MediaInfo)o2).getPath()).lastModified(), new File(((MediaInfo)o1).getPath()).lastModified());
            case 18:
                return ((MediaInfo)o2).getDisplayName().compareTo(((MediaInfo)o1).getDisplayName());
            case 19:
                return ((MediaInfo)o1).getDisplayName().compareTo(((MediaInfo)o2).getDisplayName());
            case 20:
                return Intrinsics.compare(((MediaInfo)o2).getLastModified(), ((MediaInfo)o1).getLastModified());
            case 21:
                return Intrinsics.compare(((MediaInfo)o2).getDuration(), ((MediaInfo)o1).getDuration());
            case 22:
                return ((MediaInfo)o1).getDisplayName().compareTo(((MediaInfo)o2).getDisplayName());
            case 23:
                        return Intrinsics.compare(((MediaInfo)o1).getSize(), ((MediaInfo)o2).getSize());
            case 24:
                return Intrinsics.compare(((MediaInfo)o2).getSize(), ((MediaInfo)o1).getSize());
            case 25:
                // Same disk-based newest-first order as code 17.
                return Intrinsics.compare(new File(((MediaInfo)o2).getPath()).lastModified(), new File(((MediaInfo)o1).getPath()).lastModified());
            case 26:
                return Intrinsics.compare(((MediaInfo)o1).getLastModified(), ((MediaInfo)o2).getLastModified());
            case 27:
                return ((MediaInfo)o2).getDisplayName().compareTo(((MediaInfo)o1).getDisplayName());
            case 28:
                return Intrinsics.compare(((MediaInfo)o2).getLastModified(), ((MediaInfo)o1).getLastModified());
            default:
                // Ascending duration, matching codes 8 and 15.
                return Intrinsics.compare(((MediaInfo)o1).getDuration(), ((MediaInfo)o2).getDuration());
        }
    }
}
