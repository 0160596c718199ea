/*
 * Orders map entries by their Integer values, smallest first: entries valued 3 and 5 give 3 - 5 =
 * -2, so the first sorts ahead. An entry with a value that is not an Integer causes a
 * ClassCastException.
 */
package app.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Serializable, Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        Map.Entry entry = (Map.Entry) left;
        Map.Entry entry2 = (Map.Entry) right;
        return ((Integer) entry.getValue()).intValue() - ((Integer) entry2.getValue()).intValue();
    }
}
