/*
 * Static check with no state of its own: it reads the login status and the counters from
 * PreferenceStore on every call, so each call sees the latest stored values.
 */
package flags;

import app.share2.PreferenceStore;

/**
 * The free-use gate. A feature is locked when the user is not VIP and the feature's run counter
 * (stored under its tag) has reached MAX_TIMES. isLocked, isEnabled and needsUnlock all answer
 * "locked": true means the caller shows the unlock dialog instead of running the job.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isLocked(String tag) {
        String loginStatus = PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin");
        // Checked first: any status containing UserIsVip returns false without looking at the
        // counter.
        if (loginStatus != null && loginStatus.contains("UserIsVip")) {
            return false;
        }
        // Compares with ≥. For example, counter 2 and MAX_TIMES 3 give 2 ≥ 3, false, so the
        // feature is unlocked; once the counter reaches 3 it is locked.
        return PreferenceStore.getIntOrZero(tag) >= PreferenceStore.getIntOrZero("MAX_TIMES");
    }

    public static boolean isEnabled(String tag) {
        return isLocked(tag);
    }

    public static boolean needsUnlock(String tag) {
        return isLocked(tag);
    }
}
