// Stand-in for the ad download SDK's deep-link request callback (renamed to network.HttpCallback, not served): what
// the request was for. The stand-in's client only ever fails, so the failure is all it hears.
package network;

public class HttpCallback {
    public final Object client;
    public final Object model;
    public final Object callback;
    public final String url;
    public final byte[] body;
    public final int kind;

    public HttpCallback(Object client, Object model, Object callback, String url, byte[] body, int kind) {
        this.client = client;
        this.model = model;
        this.callback = callback;
        this.url = url;
        this.body = body;
        this.kind = kind;
    }

    /** The request failed. */
    public void onError(Throwable error) {
    }
}
