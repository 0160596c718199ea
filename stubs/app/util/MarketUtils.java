// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import app.model.DownloadInfo;

public final class MarketUtils {
    private MarketUtils() {
    }

    /** Opens the uri in the app store; false when no store takes it. */
    public static boolean openMarket(Context context, Uri uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void reportMarketResult(DownloadInfo model, JSONObject extra, int code, int type, String url) {
        Log.v("MarketUtils", "market " + code + " " + url);
    }
}
