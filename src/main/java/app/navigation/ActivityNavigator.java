/*
 * Loads one reward video and reports through the callback. A load error gives false with "code:
 * message". Closing a shown ad gives whether the reward was verified. The interaction listener is
 * attached before the ad is shown, and each loaded ad gets its own listener with its own reward
 * flag.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.ProcessCallback;

/**
 * Offers the reward video that unlocks one more use of a feature; the result goes to the screen's
 * callback: true once the reward is earned, false when no ad loads or it is closed unrewarded.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void navigate(Context context, Activity activity, ProcessCallback callback) {
        AdSlot slot = new AdSlot.Builder().build();
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // For example, code 5 with message "timeout" is reported as false with "5:
                // timeout".
                callback.onResult(false, code + ": " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    private boolean rewarded;

                    @Override
                    public void onRewardVerify(boolean verified) {
                        // Only the latest verification counts, because onAdClose reads the flag. A
                        // false after a true therefore ends as false.
                        rewarded = verified;
                    }

                    @Override
                    public void onAdClose() {
                        // On success the message is null. A close without verification gives false
                        // with the fixed text.
                        callback.onResult(rewarded, rewarded ? null : "closed before the reward");
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
