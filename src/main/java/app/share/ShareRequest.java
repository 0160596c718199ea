package app.share;

import app.api.ApiBase;
import app.auth.AuthToken;

/**
 * Share request bound to an auth token; starts enabled, not cancelled, with an empty title.
 */
public final class ShareRequest extends ApiBase {
    public boolean cancelled = false;
    public boolean enabled = true;
    public String title = "";

    public ShareRequest(AuthToken token) {
        super(token);
    }
}
