// Stand-in for the ad download SDK's app-package helper (renamed into core, not served): reads a downloaded
// package's info through the package manager.
package core;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

public final class ApkUtils {
    private ApkUtils() {
    }

    /** The flags package lookups are made with. */
    public static int packageInfoFlags() {
        return 0;
    }

    /** The package info of a downloaded package file, or null when there is no context or it can't be read. */
    public static PackageInfo parsePackageInfo(com.ss.android.socialbase.downloader.yb.h_2 info, File apk) {
        Context context = com.ss.android.socialbase.downloader.downloader.h_2.vz();
        if (context == null || apk == null) {
            return null;
        }
        return context.getPackageManager().getPackageArchiveInfo(apk.getPath(), packageInfoFlags());
    }
}
