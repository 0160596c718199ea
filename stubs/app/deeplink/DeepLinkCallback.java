// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.deeplink;

public interface DeepLinkCallback {
    void onDeepLinkResult(boolean success);
}
