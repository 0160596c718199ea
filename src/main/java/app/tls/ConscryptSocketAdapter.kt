/*
 * Adapts Conscrypt sockets for ALPN through Conscrypt's static helpers. Setting protocols also
 * turns on session tickets.
 */
package app.tls

import app.platform.ConscryptSupport
import app.platform.PlatformSupport
import org.conscrypt.Conscrypt
import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/**
 * An [SocketAdapter] that can call static methods on the class `org.conscrypt.Conscrypt`.
 */
class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = ConscryptSupport.isAvailable

    override fun isSocketSupported(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // A non-Conscrypt socket yields null rather than failing inside Conscrypt.
        return if (isSocketSupported(socket)) {
            Conscrypt.getApplicationProtocol(socket)
        } else null
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isSocketSupported(socket)) {
            // Session tickets are enabled together with the protocol list, and only on Conscrypt
            // sockets; other sockets are left untouched.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, PlatformSupport.protocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        @JvmField
        val sdkVersion = PlatformSupport(7, 0)

        @JvmField
        val adapter = AdapterFactory(1)
    }
}
