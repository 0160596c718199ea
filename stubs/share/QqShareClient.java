// Stand-in for the QQ open SDK's entry points as the app calls them (share.QqShareClient: result
// dispatch of Tencent's share and login activities; not served). No QQ activity ever runs here, so
// no result belongs to it: handling answers false and never calls the listener.
package share;

import android.content.Intent;
import android.util.Log;

public final class QqShareClient {
    private QqShareClient() {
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
}
