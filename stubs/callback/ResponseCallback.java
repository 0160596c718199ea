// Stand-in for a QQ open SDK internal that the QQ login code calls (not served).
package callback;

import qq.QQAuthError;
import qq.QQAuthListener;
import request.RequestBase;

/** Hands an open-API answer to the app's listener. */
public class ResponseCallback {
    public final RequestBase request;
    public final QQAuthListener listener;

    public ResponseCallback(RequestBase request, QQAuthListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void onFailure(int code, String message) {
        listener.onError(new QQAuthError(code, message, null));
    }
}
