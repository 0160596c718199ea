// Stand-in for the ad download SDK's install-plan switch (renamed to plan.PlanUtils, not served): no plan is enabled here.
package plan;

import org.json.JSONObject;

public final class PlanUtils {
    public static boolean isPlanEnabled(JSONObject plan) {
        return false;
    }
}
