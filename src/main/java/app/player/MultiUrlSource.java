/*
 * Holds an ordered map of clarity keys to URLs, a title and a current index. Entries are looked up
 * by position by walking the keys in insertion order.
 */
package app.player;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class MultiUrlSource {
    public int index;               // 当前视频索引
    public String title = "";            // 视频标题
    public final HashMap extras = new HashMap();                // 额外的一些数据
    public boolean isLooping = false;
    public final LinkedHashMap urls = new LinkedHashMap();           // 清晰度与视频url

    public MultiUrlSource(LinkedHashMap urls, String title) {
        this.urls.clear();
        this.urls.putAll(urls);
        this.title = title;
        index = 0;
    }

    public MultiUrlSource(String url) {
        urls.put("URL_KEY_DEFAULT", url);
        title = "";
        index = 0;
    }

    /**
     * copy carries over only urls and title. index restarts at 0, and extras and isLooping take
     * their defaults.
     */
    public final MultiUrlSource copy() {
        LinkedHashMap map = new LinkedHashMap();
        map.putAll(this.urls);
        MultiUrlSource copy = new MultiUrlSource(map, this.title);
        return copy;
    }

    /**
     * An index below 0, or at or past the map size, returns null. With keys a, b and c and index
     * 1, the URL stored under b is returned.
     */
    public final Object getCurrentUrl() {
        int index = this.index;
        int count = 0;
        for (Object o : urls.keySet()) {
            if (count == index) {
                return urls.get(o);
            }
            count++;
        }
        return null;
    }

    /**
     * Same positional walk as getCurrentUrl, but it returns the key as a string.
     */
    public final String getKeyAt(int index) {
        int count = 0;
        for (Object o : urls.keySet()) {
            if (count == index) {
                return o.toString();
            }
            count++;
        }
        return null;
    }
}
