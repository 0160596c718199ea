/*
 * For kind 0, matchesSocket checks the provider first, so BCSSLSocket is tested only when
 * BouncyCastle is present. Any other kind is treated as Conscrypt. create chooses the adapter by
 * the same kind and ignores the socket.
 */
package app.tls

import app.platform.BouncyCastleSupport
import app.platform.ConscryptSupport
import org.bouncycastle.jsse.BCSSLSocket
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

/** Makes the adapter for a socket once it is known: kind 0 BouncyCastle, 1 Conscrypt. */
class AdapterFactory(private val kind: Int) {
    fun matchesSocket(socket: SSLSocket): Boolean = if (kind == 0) {
        BouncyCastleSupport.instance.isAvailable() && socket is BCSSLSocket
    } else {
        ConscryptSupport.isAvailable && Conscrypt.isConscrypt(socket)
    }

    fun create(socket: SSLSocket): SocketAdapter =
        if (kind == 0) BouncyCastleSocketAdapter() else ConscryptSocketAdapter()
}
