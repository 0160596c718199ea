// Stand-in for the QQ open SDK's base of its API objects (renamed to h6.ApiBase, not served): holds the sign-in token.
package h6;

import session.SessionHandler;

public class ApiBase {
    public final SessionHandler credential;

    public ApiBase(SessionHandler credential) {
        this.credential = credential;
    }

    /** The address of the SDK's sign-in page; no QQ page is reachable here. */
    public String getUrl() {
        return null;
    }
}
