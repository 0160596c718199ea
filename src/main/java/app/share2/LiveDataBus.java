/*
 * All five accessors return the same channel object for a given key. Nothing removes channels, so
 * each key's channel lasts for the life of the process.
 */
package app.share2;

import com.talritor.noisereduction.utils.LiveDataBus$StickyLiveData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Event bus of sticky LiveData channels, one per key, made on first use and then shared. get, with,
 * channel, getChannel and getSticky all name the same channel.
 */
public final class LiveDataBus {
    private static final ConcurrentHashMap<String, LiveDataBus$StickyLiveData> channels = new ConcurrentHashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus$StickyLiveData get(String key) {
        // computeIfAbsent is atomic, so concurrent first calls for one key create only one
        // channel. Keys compare by equals, so "LoginOut" and "loginout" are separate channels.
        return channels.computeIfAbsent(key, LiveDataBus$StickyLiveData::new);
    }

    public static LiveDataBus$StickyLiveData with(String key) {
        return get(key);
    }

    public static LiveDataBus$StickyLiveData channel(String key) {
        return get(key);
    }

    public static LiveDataBus$StickyLiveData getChannel(String key) {
        return get(key);
    }

    public static LiveDataBus$StickyLiveData getSticky(String key) {
        return get(key);
    }
}
