/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the handler it
 * replaced. On a crash it runs an optional filter, a per-listener step and a timestamped callback,
 * then chains to the handlers in listeners and finally to the saved handler. Crashes arriving
 * within 20 seconds of the last processed one are dropped. lastCrashTime is the only state carried
 * between calls.
 */
package crash.report;

import android.content.Context;
import android.os.SystemClock;

import com.airbnb.lottie.c_2;
import com.bytedance.sdk.component.utils.mj;

import java.util.HashSet;
import java.util.List;

import app.core.AppContextHolder;
import app.core.CrashFilter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler instance;
    public c_2 crashCallback;
    public final HashSet listeners = new HashSet();
    /**
     * Uptime in milliseconds of the last processed crash; with -1 the first check passes as soon
     * as uptime reaches 19999 ms.
     */
    public long lastCrashTime = -1L;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if(current  != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            if(defaultHandler == null) {
                defaultHandler = current;
            } else {
                HashSet v0 = listeners;
                v0.add(current);
            }
        }
    }

    /**
     * Each extra handler gets its own catch so one failure does not stop the rest; a null
     * defaultHandler throws and the outer catch swallows it.
     */
    public final void dispatchToHandlers(Thread thread, Throwable throwable){
        try {
            HashSet set2 = listeners;
            for(Object abstractCrashReporter : set2) {
                try {
                    ((Thread.UncaughtExceptionHandler) abstractCrashReporter).uncaughtException(thread, throwable);
                } catch(Throwable unused) {
                }
            }
            defaultHandler.uncaughtException(thread, throwable);
        } catch(Throwable unused2) {
        }
    }
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Ignore crashes arriving within 20 seconds of the previous one
        if (SystemClock.uptimeMillis() - lastCrashTime < 20000L) {
            // A dropped crash also skips dispatchToHandlers, so the replaced handler never sees
            // it.
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Set before the filter runs, so a crash the filter rejects still starts a new
            // 20-second window.
            lastCrashTime = SystemClock.uptimeMillis();
            CrashFilter filter = AppContextHolder.crashFilter;
            boolean shouldProcess = true;
            if (filter != null) {
                try {
                    // The filter can only veto by returning false; if it throws, shouldProcess
                    // stays true.
                    if (!filter.handleException(throwable, thread)) {
                        shouldProcess = false;
                    }
                } catch (Throwable unused) {
                }
            }
            if (shouldProcess) {
                // The crash is logged once per registered listener; the listener
                // itself is never called.
                for (Object listener : AppContextHolder.crashListeners) {
                    try {
                        mj.t(throwable);
                    } catch (Throwable t) {
                        Context context = AppContextHolder.appContext;
                    }
                }
                c_2 crashCallbackJava = crashCallback;
                if (crashCallbackJava != null) {
                    crashCallback.a( currentTimeMillis, thread, throwable);
                    mj.t("crash_dispatcher", "end dispose ".concat(String.valueOf(throwable)));
                }
            }
        } catch (Throwable unused2) {
            try {
                Context context = AppContextHolder.appContext;
            } finally {
                // The finally keeps the chain running after any failure above, and the return
                // stops it running twice.
                dispatchToHandlers(thread, throwable);
            }
            return;
        }
        dispatchToHandlers(thread, throwable);
    }
}
