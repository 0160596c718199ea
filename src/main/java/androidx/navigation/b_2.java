package androidx.navigation;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/** The app's outlined error-logging helpers (the code calls them by these short names). */
public final class b_2 {
    private b_2() {
    }

    /** Appends the exception's message to the prefix and logs it under the tag. */
    public static void w(Exception e, StringBuilder prefix, String tag) {
        SmartLog.e(tag, prefix.append(e.getMessage()).toString());
    }
}
