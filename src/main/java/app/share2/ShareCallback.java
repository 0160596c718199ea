/*
 * Each listener method writes one debug line under the "ShareCallback" tag and does nothing else.
 * onError also logs the code and the message.
 */
package app.share2;

import android.util.Log;

import qq.QQAuthListener;
import qq.QQAuthError;

/**
 * The QQ share listener of the Mine tab's share dialog: sharing the app earns nothing, so each
 * outcome is only logged.
 */
public final class ShareCallback implements QQAuthListener {
    @Override
    public void onComplete(Object response) {
        Log.d("ShareCallback", "onComplete");
    }

    @Override
    public void onError(QQAuthError error) {
        // error must not be null, because its fields are read directly.
        Log.d("ShareCallback", "onError " + error.errorCode + " " + error.errorMessage);
    }

    @Override
    public void onCancel() {
        Log.d("ShareCallback", "onCancel");
    }

    @Override
    public void onWarning() {
        Log.d("ShareCallback", "onWarning");
    }
}
