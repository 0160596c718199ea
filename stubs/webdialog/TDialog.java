// Stand-in for the QQ open SDK's web dialog (renamed to webdialog.TDialog, not served): its web view and the
// JS bridge that the page's console messages are handed to. No QQ page opens here.
package webdialog;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

public class TDialog extends Dialog implements JsDialogCallback {
    public Bridge bridge;
    public WebView webView;

    public TDialog(Context context) {
        super(context);
    }

    public static Object instance;

    public TDialog(android.app.Activity activity, String url, qq.QQAuthListener listener, session.SessionHandler credential) {
        this(activity);
    }

    /** Runs a page's jsbridge:// call. */
    public interface Bridge {
        boolean dispatch(WebView webView, String url);
    }
}
