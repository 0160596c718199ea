// Stand-in for the ad download SDK's storage permission callback type (renamed to x5.PermissionCallback, not served).
package x5;

public interface PermissionCallback {
    void onGranted();

    void onPermissionDenied(String permission);
}
