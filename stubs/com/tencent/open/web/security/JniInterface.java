// Stand-in for the QQ open SDK's native security library (not served, native): never loaded here.
package com.tencent.open.web.security;

public final class JniInterface {
    public static boolean a;

    private JniInterface() {
    }

    /** Loads the native library; there is none here. */
    public static void a() {
    }
}
