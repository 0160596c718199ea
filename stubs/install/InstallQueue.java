// Stand-in for the ad download SDK's install queue (renamed to install.InstallQueue, not served): no ad download
// waits to be installed here.
package install;

import android.content.Context;

public class InstallQueue {
    public void startNext() {
    }

    public void schedule(Context context, Integer downloadId, boolean now) {
    }
}
