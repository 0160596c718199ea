/*
 * Share request holding a title and cancelled and enabled flags, built on a session handler.
 */
package app.share;

import h6.ApiBase;
import session.SessionHandler;

public final class ShareRequest extends ApiBase {
    public boolean cancelled = false;
    public boolean enabled = true;
    public String title = "";

    public ShareRequest(SessionHandler token) {
        super(token);
    }
}
