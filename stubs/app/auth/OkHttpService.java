// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.auth;

import java.io.IOException;
import java.util.HashMap;

/** The QQ open API is not reachable here (network goes to loopback only): every call fails with an IOException, the SDK's own error path. */
public class OkHttpService implements HttpService {
    public final String userAgent;

    public OkHttpService(String userAgent) {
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
