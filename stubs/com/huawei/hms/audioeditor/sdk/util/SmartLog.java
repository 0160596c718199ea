// Stand-in for the audio-editor SDK's logger com.huawei.hms.audioeditor.sdk.util.SmartLog (the SDK can't be had): writes to android.util.Log.
package com.huawei.hms.audioeditor.sdk.util;

import android.util.Log;

public final class SmartLog {
    private SmartLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** detail: a Throwable is logged with its stack, anything else appended to the message. */
    public static void e(String tag, String msg, Object detail) {
        if (detail instanceof Throwable) {
            Log.e(tag, String.valueOf(msg), (Throwable) detail);
        } else {
            Log.e(tag, msg + " " + detail);
        }
    }
}
