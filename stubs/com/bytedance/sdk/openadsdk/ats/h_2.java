// Stand-in for the ad SDK's preferences accessor (com.bytedance.sdk.openadsdk.ats.h_2, not served): the app's
// own named SharedPreferences.
package com.bytedance.sdk.openadsdk.ats;

import android.content.Context;
import android.content.SharedPreferences;

public final class h_2 {
    private h_2() {
    }

    public static SharedPreferences t(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
