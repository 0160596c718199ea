/*
 * A static-only class whose isReady ignores both of its arguments and always returns false.
 */
package app.launch;

import android.content.Context;

/**
 * Sends one stored payment statistic to the pay SDK's server. That server is not reachable here, so
 * nothing is sent: the statistic stays stored and the caller stops.
 */
public final class StatChecker {
    private StatChecker() {
    }

    public static boolean isReady(Context context, String stat) {
        return false;
    }
}
