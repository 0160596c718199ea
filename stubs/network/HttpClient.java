// Stand-in for the ad download SDK's network client (not served): no ad server is reachable here (network only to
// loopback), so every request fails through its callback.
package network;

import java.io.IOException;

public class HttpClient {
    public void t(String url, byte[] body, String contentType, int flags, HttpCallback callback) {
        callback.onError(new IOException("ad server not reachable: " + url));
    }
}
