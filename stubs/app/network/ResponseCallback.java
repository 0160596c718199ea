// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.network;

public interface ResponseCallback {
    void onResponse(String response);

    void onError(Throwable error);
}
