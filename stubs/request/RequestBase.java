// Stand-in for a QQ open SDK internal that the QQ login code calls (not served).
package request;

import android.os.Bundle;

import session.SessionHandler;

/** An open-API request: the session's identity as its parameters. */
public class RequestBase {
    public static boolean channelLookupDone;
    public final SessionHandler session;

    public RequestBase(SessionHandler session) {
        this.session = session;
    }

    public Bundle buildParams() {
        Bundle params = new Bundle();
        params.putString("format", "json");
        params.putString("oauth_consumer_key", session.appId);
        params.putString("access_token", session.accessToken);
        params.putString("openid", session.openId);
        return params;
    }
}
