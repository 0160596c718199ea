/*
 * Enables session tickets on the given socket in one static call; the SSLSockets class it uses
 * needs API level 29.
 */
package androidx.transition;

import android.net.ssl.SSLSockets;
import javax.net.ssl.SSLSocket;

/** The app's outlined Android 10 call: turns on TLS session tickets for a platform socket. */
public final class a_2 {
    public static void w(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
