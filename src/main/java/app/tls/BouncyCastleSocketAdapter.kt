/*
 * Adapts Bouncy Castle JSSE sockets for ALPN through the BCSSLSocket parameters API, for both
 * setting the offered protocols and reading the negotiated one.
 */
package app.tls

import app.platform.BouncyCastleSupport
import app.platform.PlatformSupport
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = BouncyCastleSupport.instance.isAvailable()

    override fun isSocketSupported(socket: SSLSocket): Boolean = socket is BCSSLSocket

    /**
     * Casts without checking, so callers must first confirm isSocketSupported; an empty protocol
     * becomes null.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        (socket as BCSSLSocket).applicationProtocol.takeUnless { it.isNullOrEmpty() }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets that are not BCSSLSocket are left unchanged, with no error.
        if (isSocketSupported(socket)) {
            socket as BCSSLSocket
            val parameters = socket.parameters
            parameters.applicationProtocols = PlatformSupport.protocolNames(protocols).toTypedArray()
            socket.parameters = parameters
        }
    }

    companion object {
        @JvmField
        val sdkVersion = PlatformSupport(5, 0)

        @JvmField
        val adapter = AdapterFactory(0)
    }
}
