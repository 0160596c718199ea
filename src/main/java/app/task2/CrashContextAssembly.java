/*
 * assemble writes its fields into the given params and returns that same object. onSizeResolved
 * ignores its size, model and other arguments and runs the start task at once.
 */
package app.task2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

import app.download2.StartTask;
import crashcore.CrashType;
import crashdata.CrashParams;
import l5.DownloadModel;

/**
 * Adds the app and device context to a crash report: its kind, when it was made, the package and its
 * version, and the device.
 */
public final class CrashContextAssembly {
    /**
     * The static instance starts null, and nothing in this class sets it.
     */
    public static CrashContextAssembly instance;

    public final Context context;

    /** Set by the first app.download2.TaskRunnable of kind 0 that runs its start task. */
    public final AtomicBoolean handled = new AtomicBoolean();

    public CrashContextAssembly(Context context) {
        this.context = context;
    }

    public CrashParams assemble(CrashType type, CrashParams params) {
        params.put("crash_type", type.name());
        // This is the time assemble runs, in milliseconds since 1970.
        params.put("crash_time", System.currentTimeMillis());
        params.put("package", context.getPackageName());
        // Any failure here, such as a package that is not found, leaves out only version_name and
        // version_code. The device fields after it are still added.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("version_name", info.versionName);
            params.put("version_code", info.versionCode);
        } catch (Exception ignored) {
        }
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("device_model", Build.MODEL);
        return params;
    }

    /**
     * Told the size of an ad download by app.download2.DownloadUrlHelper once its headers came in: the
     * download then starts. (Only the ad SDK makes such downloads; its stand-in makes none.)
     */
    public void onSizeResolved(Object target, long length, DownloadModel model, Object options, StartTask task) {
        task.run();
    }
}
