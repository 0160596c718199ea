/*
 * Checks and cleans a server certificate chain through Android's X509TrustManagerExtensions.
 * Instances are compared by the identity of the wrapped trust manager.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import app.certs.ChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Cleans a certificate chain with Android's [X509TrustManagerExtensions].
 */
class ExtendedTrustManager(
    @JvmField val trustManager: X509TrustManager,
    @JvmField val trustManagerExtensions: X509TrustManagerExtensions
) : ChainCleaner() {
    override fun checkServerTrusted(hostname: String, chain: List<Certificate>): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        return try {
            // The auth type is always "RSA", and the returned list is the chain as cleaned by the
            // extensions.
            trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (ce: CertificateException) {
            // A rejected chain becomes SSLPeerUnverifiedException, carrying the original message
            // and cause.
            throw SSLPeerUnverifiedException(ce.message).apply {
                initCause(ce)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // equals and hashCode both use reference identity of trustManager, so they stay
        // consistent.
        return other is ExtendedTrustManager && other.trustManager === trustManager
    }

    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
