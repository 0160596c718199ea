/*
 * Holds one static helper, which sorts a list in place with a SortComparator built from the mode.
 * The list must be mutable and hold the item type that the mode expects.
 */
package helper;

import java.util.Collections;
import java.util.List;

import app.util2.SortComparator;

/** List helpers of the file and media screens. */
public final class ActivityIntents {
    private ActivityIntents() {
    }

    /** Sorts a list in place in one of SortComparator's modes (2 and 3: file rows by name, 4 and up: media items). */
    @SuppressWarnings("unchecked")
    public static void sortFiles(int mode, List list) {
        Collections.sort(list, new SortComparator(mode));
    }
}
