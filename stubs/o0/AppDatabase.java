// Stand-in for the ad download SDK's download record database (renamed to o0.AppDatabase, not served): no ad
// download runs here, so it keeps nothing.
package o0;

import android.content.Context;

public final class AppDatabase {
    public AppDatabase(Context context) {
    }

    public AppDatabase(Context context, int version) {
    }

    /** Records a download's status; it keeps nothing. */
    public void updateStatus(int downloadId, int status) {
    }
}
