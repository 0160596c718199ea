// Stand-in for the Pangle/GroMore ad SDK entry point (com.bytedance.sdk.openadsdk), which is not served:
// it hands out an ad manager whose loaders load no ad.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
