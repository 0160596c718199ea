// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.auth;

import java.io.IOException;
import java.util.HashMap;

/** The SDK's HTTP client as the open-API calls use it. */
public interface HttpService {
    ApiInfo get(String url, String query) throws IOException;

    ApiInfo post(String url, HashMap params) throws IOException;

    void setTimeouts(long connectMillis, long socketMillis);
}
