/*
 * Two static helpers that turn a failure into a single call: w logs through the audio editor SDK's
 * logger, and v wraps the code and the texts in the share SDK's error object.
 */
package androidx.navigation;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import qq.QQAuthError;
import qq.QQAuthListener;

/** The app's outlined error-logging helpers (the code calls them by these short names). */
public final class b_2 {
    private b_2() {
    }

    /** Appends the exception's message to the prefix and logs it under the tag. */
    public static void w(Exception e, StringBuilder prefix, String tag) {
        // The prefix builder is appended to in place, so the caller's StringBuilder still holds
        // the message afterwards; a null message appears as "null".
        SmartLog.e(tag, prefix.append(e.getMessage()).toString());
    }

    /** Reports a QQ share failure to the listener as the SDK's error value. */
    public static void v(int code, String message, String detail, QQAuthListener listener) {
        listener.onError(new QQAuthError(code, message, detail));
    }
}
