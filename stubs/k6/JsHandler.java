// Stand-in for the QQ open SDK's JS-bridge handler (renamed to k6.JsHandler, not served): it serves no method
// here, so every call fails through its result.
package k6;

import java.util.List;

public class JsHandler {
    public void call(String method, List args, JsResult result) {
        result.fail();
    }
}
