/*
 * Keeps a Context from construction. a writes one error-level entry tagged CrashHandler, with the
 * crash time as a raw number, the thread name and the stack trace.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.util.Log;

/**
 * The crash callback that CryptoUtil.init attaches to crash.report.CrashHandler when crash reporting
 * is on: it records each handled crash, with its time and thread, in the log.
 */
public final class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public final void a(long crashTime, Thread thread, Throwable throwable) {
        // A null thread is logged as "?".
        Log.e("CrashHandler", "crash at " + crashTime + " in " + (thread == null ? "?" : thread.getName()), throwable);
    }
}
