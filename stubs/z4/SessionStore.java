// Stand-in for the ad download SDK's session tables (renamed to z4.SessionStore, not served): the models, event
// configs and controllers of the ad downloads by id. No ad download runs here, so they stay empty.
package z4;

import java.util.concurrent.ConcurrentHashMap;

public class SessionStore {
    public final ConcurrentHashMap models = new ConcurrentHashMap();
    public final ConcurrentHashMap eventConfigs = new ConcurrentHashMap();
    public final ConcurrentHashMap controllers = new ConcurrentHashMap();
}
