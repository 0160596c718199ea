/*
 * Both loaders size an ad slot from the screen in density-independent units, ask the ad SDK for
 * one ad, and put the result into the caller's FrameLayout from inside the SDK's listener. The
 * banner path only fills or clears its container. The splash path also drives the caller's flow by
 * running next once the splash is over or cannot be shown. No fields are kept, so every call
 * starts a fresh request.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

/**
 * Loads a banner ad into the screen's ad container; with no ad the container stays empty.
 */
public final class AdLoader {
    /**
     * Only static loaders, so no instances are made.
     */
    private AdLoader() {
    }

    public static void loadBanner(Context context, Activity activity, FrameLayout container) {
        float density = context.getResources().getDisplayMetrics().density;
        // Pixels over density gives dp; for example, 1080 px wide at density 3.0 is 360 dp.
        float widthDp = context.getResources().getDisplayMetrics().widthPixels / density;
        // Only the width is fixed to the screen; the height is passed as 0f.
        AdSlot slot = new AdSlot.Builder().setExpressViewAcceptedSize(widthDp, 0f).build();
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("AdLoader", "banner: " + code + " " + message);
                // On failure, any earlier banner is removed, which leaves the container empty.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A finishing activity gets no view, so a late result never touches a closing
                // screen; an empty or null list is also ignored.
                if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.render();
                View view = ad.getExpressAdView();
                // Old views go before the new one is added, so the container holds at most one
                // banner.
                container.removeAllViews();
                if (view != null) {
                    container.addView(view);
                }
            }
        });
    }

    /** Shows a splash ad in the container, then runs next when it ends; with no ad, next runs at once. */
    public static void loadSplash(Activity activity, FrameLayout container, Runnable next) {
        float density = activity.getResources().getDisplayMetrics().density;
        // The splash slot covers the whole screen in dp; for example, 1080×2340 px at density 3.0
        // is 360×780 dp.
        AdSlot slot = new AdSlot.Builder().setExpressViewAcceptedSize(activity.getResources().getDisplayMetrics().widthPixels / density,
                activity.getResources().getDisplayMetrics().heightPixels / density).build();
        // The 3500 after the listener is loadSplashAd's timeout in milliseconds.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("AdLoader", "splash: " + code + " " + message);
                next.run();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null || activity.isFinishing()) {
                    // next also runs when no splash can be shown, so the caller's flow does not
                    // wait on a missing ad.
                    next.run();
                    return;
                }
                // The listener is set before the view is added; skipping and running out of time
                // both continue with next.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        next.run();
                    }

                    @Override
                    public void onAdTimeOver() {
                        next.run();
                    }
                });
                container.removeAllViews();
                container.addView(ad.getSplashView());
            }
        }, 3500);
    }
}
