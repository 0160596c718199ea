// Stand-in for a QQ open SDK internal of its share-image path, as app/handler/MessageHandler and
// app/share/ShareImageCallback call it (not served). A device without QQ never shares through it.
package app.worker;

import app.download.ImageDownloader;

/** A queued share-image fetch; the QQ image server is not reachable here, so it fetches nothing. */
public final class DownloadTask implements Runnable {
    public final ImageDownloader downloader;
    public final int kind;

    public DownloadTask(ImageDownloader downloader, int kind) {
        this.downloader = downloader;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
