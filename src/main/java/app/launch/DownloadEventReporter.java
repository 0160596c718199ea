/*
 * Puts the code into a JSON object under "error_code". It then passes the app info id, the code
 * and that object to the reporter in a single call.
 */
package app.launch;

import org.json.JSONObject;

import app.util.CommonUtils;
import k4.AppBaseHolder;

/** Reports a failure code of an ad's download (11: no session to start it) to the download SDK's event reporter. */
public final class DownloadEventReporter {
    private DownloadEventReporter() {
    }

    public static void report(int code, long appInfoId) {
        JSONObject extra = new JSONObject();
        CommonUtils.putSafely(extra, "error_code", code);
        AppBaseHolder.reportResult(appInfoId, code, extra);
    }
}
