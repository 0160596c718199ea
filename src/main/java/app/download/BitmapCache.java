/*
 * Singleton cache of Bitmaps keyed by int resource id; the backing EntryLimitedMap keeps at most
 * eight and evicts the least recently used.
 */
package app.download;

import android.graphics.Bitmap;

public final class BitmapCache {
    public EntryLimitedMap cache = null;

    public static volatile BitmapCache instance;

    public BitmapCache() {
        cache = new EntryLimitedMap();
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    public final Bitmap getBitmap(int resId) {
        // A missing id gives null, and a hit also marks that entry as most recently used.
        return (Bitmap) cache.get(resId);
    }
}
