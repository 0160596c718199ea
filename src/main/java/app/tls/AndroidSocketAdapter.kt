/*
 * Adapts Android's platform TLS sockets for ALPN. SSLSockets decides which sockets qualify, and
 * protocols are read from and written to the socket itself.
 */
package app.tls

import android.net.ssl.SSLSockets
import app.platform.PlatformSupport
import java.io.IOException
import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/**
 * A [SocketAdapter] for sockets supported by Android's [SSLSockets].
 */
class AndroidSocketAdapter : SocketAdapter {
    /**
     * Availability depends only on the shared sdkVersion value, not on any particular socket.
     */
    override fun isSupported(): Boolean = sdkVersion.isSupported()

    override fun isSocketSupported(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // A null or empty negotiated protocol is reported as null.
        return socket.applicationProtocol.takeUnless { it.isNullOrEmpty() }
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            androidx.transition.a_2.w(socket)

            val sslParameters = socket.sslParameters
            // The parameters are fetched, changed and set back, since edits to the fetched object
            // alone do not reach the socket.
            sslParameters.applicationProtocols = PlatformSupport.protocolNames(protocols).toTypedArray()
            socket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // A platform IllegalArgumentException surfaces as IOException, keeping the original as
            // cause.
            throw IOException("Android internal error", iae)
        }
    }

    companion object {
        @JvmField
        val sdkVersion = PlatformSupport(2, 0)
    }
}
