/*
 * Unrelated static helpers with no shared state: they merge coroutine contexts, build an FFmpeg
 * conversion command, check connectivity, parse a response, load an asset image, hash text, test a
 * path against the app's external folder and copy a file. Each call stands on its own.
 */
package kotlinx.coroutines;

import app.coroutine.CombinedContext;
import app.coroutine.ContextElement;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyContext;
import io.microshow.rxffmpeg.RxFFmpegCommandList;

/** The app's outlined helpers. */
public final class y_2 {
    private y_2() {
    }

    /** Adds right's elements to left; an element of right replaces left's element of the same key. */
    public static CoroutineContext W(CoroutineContext left, CoroutineContext right) {
        // An empty right adds nothing, so left is returned as it is.
        if (right == EmptyContext.INSTANCE) {
            return left;
        }
        // Folds right's elements onto left one at a time. Each element first removes any element
        // with the same key from the running result and then appends itself, so right's element
        // wins.
        return (CoroutineContext) right.fold(left, (acc, e) -> {
            ContextElement element = (ContextElement) e;
            CoroutineContext removed = ((CoroutineContext) acc).minusKey(element.getKey());
            // When the removal leaves nothing, the element stands alone instead of being paired
            // with an empty context. For example, left {A} and right {A'} give minusKey(A) as
            // empty, so the result is A'.
            return removed == EmptyContext.INSTANCE ? element : new CombinedContext(removed, element);
        });
    }

    /**
     * The video format conversion command: src to dst (its container from dst's extension, format
     * names the target), frames scaled to size ("W:H") at fps, video by encoder.
     */
    public static String[] M(String src, String format, String dst, String size, int fps, String encoder) {
        // Builds the arguments "-i src -vf scale=size -r fps -vcodec encoder -preset superfast
        // [-acodec aac] dst", for example with size "1280:720" and fps 30. format is used only for
        // the 3gp test below.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(src);
        cmdlist.append("-vf");
        cmdlist.append("scale=" + size);
        cmdlist.append("-r");
        cmdlist.append(String.valueOf(fps));
        cmdlist.append("-vcodec");
        cmdlist.append(encoder);
        cmdlist.append("-preset");
        cmdlist.append("superfast");
        if ("3gp".equals(format)) {
            // ffmpeg's default audio codec for 3gp (amr_nb) is not built in: aac, which 3gp holds.
            cmdlist.append("-acodec");
            cmdlist.append("aac");
        }
        // The output path must come last: the options before it apply to this output, and ffmpeg
        // picks the container from its extension.
        cmdlist.append(dst);
        return cmdlist.build();
    }

    /** Whether the device has a connected network (false without a context). */
    public static boolean t(android.content.Context context) {
        if (context == null) {
            return false;
        }
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts the same as having no network.
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The JSON object a server response holds. */
    public static org.json.JSONObject A(String response) throws org.json.JSONException {
        // Throws JSONException when the text is not a JSON object, for example an array or an HTML
        // page.
        return new org.json.JSONObject(response);
    }

    /** A picture of the app's assets by file name, or null when there is none. */
    public static android.graphics.drawable.Drawable c(android.content.Context context, String name) {
        // try-with-resources closes the stream once decoding ends. A missing asset throws inside
        // the block, and the catch turns that into null.
        try (java.io.InputStream in = context.getAssets().open(name)) {
            return android.graphics.drawable.Drawable.createFromStream(in, name);
        } catch (Exception e) {
            return null;
        }
    }

    /** The MD5 of a text in hex. */
    public static String H(String text) {
        return com.ss.android.socialbase.downloader.g.i_2.gs(text);
    }

    /** Whether a path lies in the app's own folder of the external storage. */
    public static boolean U(String path) {
        // Compares against the parent of getExternalFilesDir(null) with a prefix test, so any path
        // below that folder counts. It returns false when the shared context, the folder or the
        // path is null.
        android.content.Context context = support.ContextHolder.context;
        java.io.File dir = context == null ? null : context.getExternalFilesDir(null);
        return path != null && dir != null && dir.getParentFile() != null
                && path.startsWith(dir.getParentFile().getAbsolutePath());
    }

    /** Copies a file, making the target's folder; false when it fails. */
    public static boolean u(String from, String to) {
        try {
            java.io.File target = new java.io.File(to);
            // getParentFile is null for a bare file name, which throws and ends in false.
            // REPLACE_EXISTING overwrites a target that already exists.
            target.getParentFile().mkdirs();
            java.nio.file.Files.copy(new java.io.File(from).toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
