// Stand-in for the QQ open SDK's sign-in web dialog (renamed to f6.SelectDialog, not served): the URL it retries
// and the listener told of the result. No QQ page opens here.
package f6;

import android.app.Activity;
import android.app.Dialog;

import qq.QQAuthListener;
import session.SessionHandler;

public class SelectDialog extends Dialog {
    public String retryUrl;
    public final QQAuthListener listener;

    public SelectDialog(Activity activity, String url, QQAuthListener listener, SessionHandler credential) {
        super(activity);
        this.retryUrl = url;
        this.listener = listener;
    }
}
