// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.ad;

import org.json.JSONObject;

public class AdEventModel {
    public long id;
    public JSONObject extra;
    public String logExtra;

    public long getId() {
        return id;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getLogExtra() {
        return logExtra;
    }
}
