// Stand-in for a QQ open SDK internal of its share-image path, as app/handler/MessageHandler and
// app/share/ShareImageCallback call it (not served). A device without QQ never shares through it.
package app.qqshare;

import android.app.Activity;
import android.os.Bundle;

import qq.QQAuthListener;
import session.SessionHandler;
import share.QqShareClient;

/** Hands a prepared share to QQ; the device has no QQ, so the listener hears "not installed". */
public class ArkShareActivity {
    public final SessionHandler token;

    public ArkShareActivity(SessionHandler token) {
        this.token = token;
    }

    public void startShare(Activity activity, Bundle params, QQAuthListener listener) {
        QqShareClient.notInstalled(listener);
    }

    public void share(Activity activity, Bundle params, QQAuthListener listener) {
        QqShareClient.notInstalled(listener);
    }
}
