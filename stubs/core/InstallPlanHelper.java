// Stand-in for the ad download SDK's install-plan helper (renamed to core.InstallPlanHelper, not served): no
// plan applies here, so each try answers "not applied" and no dialog is shown.
package core;

import android.content.Context;

import org.json.JSONObject;

public final class InstallPlanHelper {
    /** The outcome of a plan; 0 means it applied. */
    public static final class Result {
        public int result = 1;
    }

    public static Result tryPlan(JSONObject plan, com.ss.android.socialbase.downloader.u.t_2 settings) {
        return new Result();
    }

    public static Result tryGuidePlan(JSONObject plan, com.ss.android.socialbase.downloader.u.t_2 settings) {
        return new Result();
    }

    /** Shows the unknown-sources dialog; answers whether it was shown. */
    public static boolean showUnknownSourceDialog(Context context, Object info, JSONObject plan, int downloadId, PlanDialogCallback callback) {
        return false;
    }
}
