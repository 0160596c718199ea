// Stand-in for the ad SDK crash module's reporter (renamed to reporter.CrashReporter, not served): holds the
// context that crash uploads run with.
package reporter;

import android.content.Context;

public final class CrashReporter {
    public static CrashReporter instance;
    public final Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }
}
