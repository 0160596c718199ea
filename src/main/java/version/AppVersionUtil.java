/*
 * Both getters ask the package manager about the app's own package with flags 0. When the lookup
 * fails they fall back to "" for the name and 0 for the code.
 */
package version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's own version name and code, as the package manager reports them. */
public final class AppVersionUtil {
    private AppVersionUtil() {
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        // A package can also have no versionName, which gives "" as well.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        // versionCode holds the low 32 bits of the package's long version code.
        return info == null ? 0 : info.versionCode;
    }
}
