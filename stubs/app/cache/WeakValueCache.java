// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.cache;

import java.util.ArrayList;

/** A map of weakly held values with a lock callers may hold across several calls. */
public interface WeakValueCache {
    Object get(Object key);

    void put(Object key, Object value);

    void remove(Object key);

    void clear();

    boolean removeIfSame(Object key, Object value);

    void removeAll(ArrayList keys);

    Object getUnlocked(Object key);

    void putUnlocked(Object key, Object value);

    void lock();

    void unlock();
}
