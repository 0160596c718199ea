/*
 * Application.getProcessName needs API level 28 or newer. Called from another process, it returns
 * that process's name.
 */
package app.task4;

import android.app.Application;

/** The name of the process this code runs in; in the app's main process it is the package name. */
public final class AppInfo {
    public static String getPackageName() {
        return Application.getProcessName();
    }
}
