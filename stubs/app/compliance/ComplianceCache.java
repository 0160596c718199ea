// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.compliance;

import java.util.HashMap;

public final class ComplianceCache {
    public static final HashMap<Long, Object> infoMap = new HashMap<>();
}
