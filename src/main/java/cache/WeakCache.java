/*
 * Maps long keys to weakly held values in a greenDAO LongHashMap, guarded by one ReentrantLock.
 * Most operations take the lock themselves, but store, load and resize do not. lock() and unlock()
 * expose the same lock, so a caller can group several calls under it. Values sit behind
 * WeakReference, so a read returns null once the value has been garbage-collected, the same as for
 * a missing key. Keys are cast to Long, so any other key type fails with ClassCastException.
 */
package cache;

import org.greenrobot.greendao.internal.LongHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

public final class WeakCache implements Cache {
    public final ReentrantLock lock = new ReentrantLock();
    public final LongHashMap store = new LongHashMap();

    @Override
    public final void lock() {
        lock.lock();
    }

    @Override
    public final void unlock() {
        lock.unlock();
    }

    @Override
    public final void clear() {
        lock.lock();
        try {
            store.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void resize(int initialCapacity) {
        // Integer arithmetic: a request of 300 sets capacity 500, and 10 sets 16. This call takes
        // no lock.
        store.setCapacity(initialCapacity * 5 / 3);
    }

    @Override
    public final void put(Object key, Object value) {
        // A null key fails here when unboxed, before the lock is taken.
        long longKey = (Long) key;
        lock.lock();
        try {
            store.put(longKey, new WeakReference<>(value));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object get(Object key) {
        long longKey = (Long) key;
        lock.lock();
        try {
            Object value = store.get(longKey);
            if (value != null) {
                return ((Reference<?>) value).get();
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void remove(Object key) {
        long longKey = (Long) key;
        lock.lock();
        try {
            store.remove(longKey);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void store(Object key, Object value) {
        long longKey = (Long) key;
        // Same write as put but without locking; bracket it with lock() and unlock() when other
        // threads use the cache.
        store.put(longKey, new WeakReference<>(value));
    }

    @Override
    public final void removeAll(ArrayList keys) {
        lock.lock();
        try {
            for (Object key : keys) {
                store.remove((Long) key);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object load(Object key) {
        long longKey = (Long) key;
        Object value = store.get(longKey);
        if (value != null) {
            return ((Reference<?>) value).get();
        }
        return null;
    }

    @Override
    public final boolean removeIfMatch(Object key, Object value) {
        long longKey = (Long) key;
        lock.lock();
        try {
            Object current = lookup(longKey);
            // Matches by identity, not equals. A null value never matches, so the call returns
            // false even when the entry is absent or collected.
            if (current == value && value != null) {
                // Taking the lock again while it is held is allowed because ReentrantLock counts
                // holds; each unlock releases one.
                lock.lock();
                try {
                    store.remove(longKey);
                    return true;
                } finally {
                    lock.unlock();
                }
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    public final Object lookup(long key) {
        lock.lock();
        Object value;
        try {
            value = store.get(key);
        } finally {
            lock.unlock();
        }
        if (value != null) {
            return ((Reference<?>) value).get();
        }
        return null;
    }
}
