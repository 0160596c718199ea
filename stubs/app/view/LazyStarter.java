// Stand-in for the npth crash SDK's lazy starter (app.view.LazyStarter; its work is the SDK's and not in this
// tree): it only keeps the context and whether it was started.
package app.view;

import android.content.Context;

public final class LazyStarter {
    public final Context context;
    public boolean started;

    public LazyStarter(Context context) {
        this.context = context;
    }
}
