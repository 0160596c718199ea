// Stand-in for the QQ open SDK's JS-bridge call result (renamed to k6.JsResult, not served): the answer to one
// call from the page. The SDK's pages are not shown here, so an answer goes nowhere.
package k6;

public class JsResult {
    public final com.tencent.open.c.b_2 webView;
    public final long callbackId;

    public JsResult(com.tencent.open.c.b_2 webView, long callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    /** The call failed. */
    public void fail() {
    }
}
