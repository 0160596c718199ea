/*
 * Process-wide static holder shared across the SDK: the application context, install config, init
 * time, a lock, crash filter and listeners, and a lazily created ObjectWrapper. CryptoUtil.init
 * fills appContext, appConfig and initTimestamp.
 */
package app.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.install.InstallConfig;

import app.debug.monitor.ObjectWrapper;

import sync.SyncLock;

public abstract class AppContextHolder {
    public static InstallConfig appConfig;
    public static Context appContext = null;
    public static ObjectWrapper coreService;

    public static long initTimestamp = 0;

    public static final SyncLock lock = new SyncLock(1);

    /**
     * Read by crash.report.CrashHandler: the filter decides whether a crash is handled, and the
     * registered crash listeners.
     */
    public static CrashFilter crashFilter;
    /**
     * CopyOnWriteArrayList lets listeners be added while another thread iterates the list.
     */
    public static final List crashListeners = new CopyOnWriteArrayList();

    /**
     * Built from appContext on the first call, so it should follow init; a null appContext at that
     * point is passed straight into the wrapper.
     */
    public static ObjectWrapper getCoreService() {
        if (coreService == null) {
            synchronized(AppContextHolder.class) {
                coreService = new ObjectWrapper(appContext);
            }
        }
        return coreService;
    }

}
