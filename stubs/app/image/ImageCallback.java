// Stand-in for a QQ open SDK internal of its share-image path, as app/handler/MessageHandler and
// app/share/ShareImageCallback call it (not served). A device without QQ never shares through it.
package app.image;

/** Hears whether a share image was fetched: result 0 with its local path, else a failure. */
public interface ImageCallback {
    void onImageResult(int result, String path);
}
