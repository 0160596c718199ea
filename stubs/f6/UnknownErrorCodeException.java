// Stand-in for the QQ open SDK's sign-in agent (renamed to f6.UnknownErrorCodeException, not served).
package f6;

import h6.ApiBase;
import session.SessionHandler;

public class UnknownErrorCodeException extends ApiBase {
    public static final String TAG = "openSDK_LOG.AuthAgent";

    public UnknownErrorCodeException(SessionHandler credential) {
        super(credential);
    }
}
