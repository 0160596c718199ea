// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.compliance;

public final class ComplianceIconLoaderHolder {
    public static final ComplianceIconLoader INSTANCE = new ComplianceIconLoader();
}
