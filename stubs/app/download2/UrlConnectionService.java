// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.download2;

import app.auth.OkHttpService;

/** The SDK's fallback HTTP client; like OkHttpService it reaches nothing here. */
public final class UrlConnectionService extends OkHttpService {
    public UrlConnectionService(String userAgent) {
        super(userAgent);
    }
}
