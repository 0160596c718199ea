/*
 * Wraps a string as a user-defined custom Java crash, assembles it with crash context and hands
 * the resulting JSON to a background task on a new thread. Every failure in run is swallowed, so
 * an uninitialised CrashContextAssembly means nothing is sent.
 */
package crash.report;

import com.bytedance.sdk.component.ur.eg.h_2;

import java.util.UUID;

import app.core.AppContextHolder;
import crashcore.CrashType;

import org.json.JSONObject;

import crashdata.CrashParams;

import app.task2.CrashContextAssembly;
import app.tasks.BackgroundTask;
import reporter.CrashReporter;

public final class CrashUploadTask implements Comparable, Runnable {
    public final String content;

    public CrashUploadTask(String content) {
        this.content = content;
        UUID.randomUUID().toString();
        String.valueOf(System.nanoTime());
    }

    /**
     * Throws ClassCastException if obj is not a CrashUploadTask; otherwise returns 0.
     */
    public final int checkOperand(Object obj) {
        ((CrashUploadTask) obj).getClass();
        return 0;
    }

    @Override
    public void run() {
        try {
            CrashParams params = new CrashParams();
            params.put("data", content);
            params.put("userdefine", 1);

            if (CrashContextAssembly.instance == null) {
                throw new IllegalArgumentException("CrashContextAssembly not init");
            }
            CrashParams assembled = CrashContextAssembly.instance.assemble(CrashType.CUSTOM_JAVA, params);
            // Lazily create the shared reporter
            if (CrashReporter.instance == null) {
                // Created on first use with the application context and reused by later tasks.
                CrashReporter.instance = new CrashReporter(AppContextHolder.appContext);
            }
            CrashReporter reporter = CrashReporter.instance;
            JSONObject json = assembled.json;
            // A null or empty assembled JSON starts no thread.
            if (json != null && json.length() != 0) {
                new h_2(
                        new BackgroundTask(3, reporter, json),
                        "hreadExecutor").start();
            }

        } catch (Throwable ignored) {
        }

    }

    /**
     * All tasks compare equal; the only effect is the cast check in checkOperand.
     */
    @Override
    public int compareTo(Object other) {
        checkOperand(other);
        return 0;
    }
}
