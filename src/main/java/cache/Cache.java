/*
 * Declares a keyed object cache: store, load, get and put, single, matched or bulk removal,
 * clearing, resizing, and explicit lock and unlock.
 */
package cache;

import java.util.ArrayList;

public interface Cache {
    void store(Object key, Object value);

    Object load(Object key);

    void clear();

    void resize(int initialCapacity);

    boolean removeIfMatch(Object key, Object value);

    void removeAll(ArrayList keys);

    Object get(Object key);

    void lock();

    void put(Object key, Object value);

    void remove(Object key);

    void unlock();
}
