// Stand-in for a QQ open SDK internal of its share-image path, as app/handler/MessageHandler and
// app/share/ShareImageCallback call it (not served). A device without QQ never shares through it.
package app.image;

/** One image load: the request (the callback) it reports to. */
public class ImageLoadHolder {
    public Object request;
}
