// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.market;

public interface MarketCallback {
    void onComplete();

    void onFailed();

    void onStatus(int status);
}
