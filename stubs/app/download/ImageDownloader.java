// Stand-in for a QQ open SDK internal of its share-image path, as app/handler/MessageHandler and
// app/share/ShareImageCallback call it (not served). A device without QQ never shares through it.
package app.download;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Fetches share images one at a time on its own thread. */
public class ImageDownloader {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
