// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.download2;

import java.io.IOException;
import java.util.HashMap;

import app.auth.ApiInfo;
import app.auth.HttpService;

/** The SDK's fallback HTTP client; like OkHttpService it reaches nothing here. */
public final class UrlConnectionService implements HttpService {
    public final String userAgent;

    public UrlConnectionService(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public ApiInfo get(String url, String query) throws IOException {
        throw new IOException("QQ open API not reachable: " + url);
    }

    @Override
    public ApiInfo post(String url, HashMap params) throws IOException {
        throw new IOException("QQ open API not reachable: " + url);
    }

    @Override
    public void setTimeouts(long connectMillis, long socketMillis) {
    }
}
