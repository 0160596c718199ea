// Stand-in for the ad download SDK's app-link helper (renamed into e0, not served). No advertised app is
// installed here, so neither a URL nor a package opens.
package e0;

import android.content.Context;

import org.json.JSONObject;

import l5.DownloadModel;
import z4.OpenResult;

public final class AppLinkUtils {
    private AppLinkUtils() {
    }

    /** Adds the ad model's event fields; no ad model carries any here. */
    public static void fillEventParams(JSONObject params, DownloadModel model) {
    }

    public static OpenResult tryOpenUrl(DownloadModel model, String url) {
        return new OpenResult(2);
    }

    public static OpenResult tryOpenPackage(Context context, String packageName, DownloadModel model) {
        return new OpenResult(4);
    }

    /** Whether an ad download record skips the app-link check; there is no ad record here, so a missing one does. */
    public static boolean shouldSkip(model.DownloadRecord record) {
        return record == null;
    }
}
