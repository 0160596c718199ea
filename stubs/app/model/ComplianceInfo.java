// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.model;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ComplianceInfo {
    public long cid;
    public long extId;
    public String iconUrl;
    public String appName;
    public String versionName;
    public String developerName;
    public String policyUrl;
    public final List<Pair> permissions = new ArrayList<>();
}
