// Stand-in for the ad SDK's preferences accessor (com.bytedance.sdk.openadsdk.api.plugin.er_2, not served):
// the app's own named SharedPreferences.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public final class er_2 {
    private er_2() {
    }

    public static SharedPreferences er(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
