// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.compliance;

/** Loads no icon: there is no ad download here. */
public class ComplianceIconLoader {
    public void load(long key, long extId, String iconUrl) {
    }
}
