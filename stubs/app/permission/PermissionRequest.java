// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.permission;

import java.util.List;

public class PermissionRequest {
    public void showHandlePermissionDialog(ChainTask task, boolean showReasonOrGoSettings, List permissions, String message) {
    }
}
