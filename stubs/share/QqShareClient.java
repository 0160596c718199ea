// Stand-in for the QQ open SDK's entry points as the app calls them (share.QqShareClient: the SDK's
// client object, its share calls and the result dispatch of its share and login activities; not
// served). It answers as a device without QQ: a share reports "QQ not installed" through the
// listener's onError, and no QQ activity ever runs here, so no activity result belongs to it.
package share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import qq.QQAuthError;
import qq.QQAuthListener;

public final class QqShareClient {
    /** The error code the stand-in reports when QQ is needed: the device has no QQ. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    /**
     * The SDK's sign-in state (the app's app.auth.AuthController built for the application); typed
     * Object here because that class lives in the app's tree. Set by whoever creates the client.
     */
    public Object authController;

    public QqShareClient() {
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data, Object listener) {
        return false;
    }

    public static boolean handleResult(int requestCode, int resultCode, Intent data, Object listener) {
        return false;
    }

    public static void resetState() {
    }

    public static void trace(String... event) {
        Log.d("QqShareClient", String.join(" ", event));
    }

    public void shareToFriend(Activity activity, Bundle params, QQAuthListener listener) {
        notInstalled(listener);
    }

    public void shareToZone(Activity activity, Bundle params, QQAuthListener listener) {
        notInstalled(listener);
    }

    public static void notInstalled(QQAuthListener listener) {
        if (listener != null) {
            listener.onError(new QQAuthError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }
}
