// Stand-in for the ad SDK's ad loader (not served): every request loads no ad and is answered through the
// listener's error callback, on the main thread, so the caller takes its no-ad path.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class TTAdNative {
    /** Error code the stand-in reports: no ad was filled. */
    public static final int NO_AD = -1;
    static final String NO_AD_MESSAGE = "no ad: ad SDK not available";

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
    }

    /**
     * Every load in this stub fails with onError, posted to the main thread, unlike the Pangle
     * SDK, which requests an ad and can deliver one.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        main.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }
}
