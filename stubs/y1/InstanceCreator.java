// Stand-in for a lambda of the ad download SDK (renamed to y1.InstanceCreator, not served) that creates the
// download manager on the SDK's executor; its body is the SDK's. No ad download runs here, so it makes none.
package y1;

import android.content.Context;

public final class InstanceCreator implements Runnable {
    public final Context context;
    public final int kind;

    public InstanceCreator(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
