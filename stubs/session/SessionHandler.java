// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package session;

/** The app's QQ session (the SDK's token): app id, access token and openid. */
public class SessionHandler {
    public final String appId;
    public String accessToken;
    public long expiresAt;
    public String openId;

    public SessionHandler(String appId) {
        this.appId = appId;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public void setAccessToken(String token, String expiresInSeconds) {
        accessToken = token;
        expiresAt = System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000L;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
