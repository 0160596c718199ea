// Stand-in for a QQ open SDK internal that the QQ login code calls (not served).
package app.debug.monitor;

import android.content.Context;

import session.SessionHandler;

/** Watches a session for the SDK's diagnostics; nothing to watch here. */
public final class SessionMonitor {
    private SessionMonitor() {
    }

    public static void attach(Context context, SessionHandler session) {
    }
}
