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
        if (right == EmptyContext.INSTANCE) {
            return left;
        }
        return (CoroutineContext) right.fold(left, (acc, e) -> {
            ContextElement element = (ContextElement) e;
            CoroutineContext removed = ((CoroutineContext) acc).minusKey(element.getKey());
            return removed == EmptyContext.INSTANCE ? element : new CombinedContext(removed, element);
        });
    }

    /**
     * The video format conversion command: src to dst (its container from dst's extension, format
     * names the target), frames scaled to size ("W:H") at fps, video by encoder.
     */
    public static String[] M(String src, String format, String dst, String size, int fps, String encoder) {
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
        cmdlist.append(dst);
        return cmdlist.build();
    }

    /** Whether the device has a connected network (false without a context). */
    public static boolean t(android.content.Context context) {
        if (context == null) {
            return false;
        }
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
