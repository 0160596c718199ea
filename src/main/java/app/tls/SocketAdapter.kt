/*
 * isSocketSupported tells whether an adapter handles a given socket. getSelectedProtocol returns a
 * nullable protocol name.
 */
package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/** One kind of TLS socket whose ALPN protocols can be set and read. */
interface SocketAdapter {
    fun isSupported(): Boolean

    fun isSocketSupported(socket: SSLSocket): Boolean

    fun getSelectedProtocol(socket: SSLSocket): String?

    fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
