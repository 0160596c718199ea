/*
 * Static JSON helpers used when a download starts, with no instances and no state of their own.
 */
package common;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import downloadapi.TaskConfig;

/** The download start's JSON helpers: the settings that apply to a download and a copy of a settings object. */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** The download settings that apply to this download: the downloader's own. */
    public static JSONObject getDownloadSettings(TaskConfig config) {
        // The config argument is not consulted here; the result comes only from
        // DownloadEnvironment.
        return app.download2.DownloadEnvironment.getSettings();
    }

    /** Copies every key of from into to. */
    public static void copyJson(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Keys already present in to are overwritten. opt hands over the stored value
                // itself, so nested objects and arrays end up shared by both objects rather than
                // duplicated.
                to.put(key, from.opt(key));
            } catch (JSONException e) {
                // A value that put rejects is logged and skipped, and the remaining keys are still
                // copied.
                e.printStackTrace();
            }
        }
    }
}
