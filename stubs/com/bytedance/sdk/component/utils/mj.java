// Stand-in for the ad SDK's logger (com.bytedance.sdk.component.utils.mj, not served): writes to the Android log.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class mj {
    private mj() {
    }

    public static void t(Throwable throwable) {
        Log.w("TTAd", throwable);
    }

    public static void t(String tag, String message) {
        Log.i(tag, message == null ? "null" : message);
    }

    public static void eg(String tag, String message) {
        Log.w(tag, message == null ? "null" : message);
    }
}
