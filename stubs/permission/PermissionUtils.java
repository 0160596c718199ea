// Stand-in for the ad download SDK's permission helper (renamed to permission.PermissionUtils, not served):
// whether the app holds a permission.
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {
    public static boolean hasPermission(String permission) {
        Context context = app.download2.DownloadEnvironment.getContext();
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
