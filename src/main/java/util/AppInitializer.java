/*
 * Passes the context, with fixed app key and channel strings, to UMConfigure.preInit; nothing is
 * remembered, so each call repeats the pre-initialisation.
 */
package util;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Start-up work that may only run once the user has accepted the privacy policy: the analytics
 * SDK's pre-initialisation (HomeActivity completes it with UMConfigure.init).
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "UMENG_CHANNEL");
    }
}
