// Stand-in for Umeng's SDK set-up (com.umeng.commonsdk.UMConfigure). The served Umeng jars fail Robolectric's
// bytecode verifier, so set-up only records that it ran; events go to the MobclickAgent stand-in.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Both calls only set a flag and ignore their arguments, unlike the real SDK, which starts up with
 * the app key and channel.
 */
public final class UMConfigure {
    public static volatile boolean preInitialized;
    public static volatile boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        preInitialized = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }
}
