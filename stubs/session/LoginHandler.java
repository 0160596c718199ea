// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package session;

import android.app.Activity;

import qq.QQAuthListener;
import share.QqShareClient;

/** Starts a QQ login. This device has no QQ: the listener hears "QQ not installed" through onError. */
public class LoginHandler {
    public final SessionHandler session;

    public LoginHandler(SessionHandler session) {
        this.session = session;
    }

    public int login(Activity activity, QQAuthListener listener) {
        QqShareClient.notInstalled(listener);
        return QqShareClient.ERROR_QQ_NOT_INSTALLED;
    }
}
