// Stand-in for the QQ open SDK's remote config (renamed to o6.OpenConfig, not served): the fetched values and the
// update state.
package o6;

import org.json.JSONObject;

public class OpenConfig {
    public volatile int updateState;
    public JSONObject config = new JSONObject();

    public static void applyConfig(OpenConfig target, JSONObject json) {
        if (json != null) {
            target.config = json;
        }
    }
}
