/*
 * Builder for a report's fields: put returns this so calls can be chained, and it silently drops
 * any pair that JSONObject rejects, such as a non-finite number.
 */
package crashdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields of one crash report, kept as JSON.
 */
public final class CrashParams {
    public final JSONObject json = new JSONObject();

    public CrashParams put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }
}
