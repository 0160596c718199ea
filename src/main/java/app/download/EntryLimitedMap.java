/*
 * LinkedHashMap in access order that drops its least recently used entry whenever an insertion
 * pushes its size past eight.
 */
package app.download;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EntryLimitedMap extends LinkedHashMap {
    public final int maxEntries = 8;

    public EntryLimitedMap() {
        super(4, 0.75f, true);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > this.maxEntries;
    }
}
