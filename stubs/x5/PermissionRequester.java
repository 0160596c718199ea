// Stand-in for the ad download SDK's permission requester type (renamed to x5.PermissionRequester, not served).
package x5;

import android.app.Activity;

public interface PermissionRequester {
    void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] results);
}
