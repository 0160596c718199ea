// Stand-in for a QQ open SDK internal of its share-image path, as app/handler/MessageHandler and
// app/share/ShareImageCallback call it (not served). A device without QQ never shares through it.
package app.global;

import android.content.Context;

/** The SDK's application context; set by whoever starts the SDK, null until then. */
public final class ContextHolder {
    public static Context appContext;

    private ContextHolder() {
    }
}
