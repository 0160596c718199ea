// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.stat;

import android.content.Context;

import java.lang.reflect.Method;

import session.SessionHandler;

/** The optional Tencent stat SDK, reached by reflection; it is absent here, so nothing starts. */
public final class TencentStat {
    public static Class statConfigClass;
    public static Class statServiceClass;
    public static Method reportQQMethod;
    public static Method trackCustomEventMethod;
    public static Method setEnableStatServiceMethod;
    public static boolean started;

    private TencentStat() {
    }

    public static void applyStatSwitch(Context context, SessionHandler token) {
    }
}
