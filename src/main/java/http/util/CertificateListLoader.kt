/*
 * Produces a certificate list for its owner from one of two argument layouts, passing host and
 * certificates through the owner's cleaner.
 */
package http.util

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CertificateListLoader(
    private val owner: CertificateHolder,
    private val requestOrServerName: Any,
    private val hostOrHandshake: Any,
    private val mode: Int
) : Function0<List<Certificate>> {
    /**
     * Mode 0 expects a host String and certificate list, falls back to the raw list when cleaner
     * is null, and casts each entry to X509Certificate; other modes expect Address and Handshake
     * and need cleaner set.
     */
    override fun invoke(): List<Certificate> = owner.run {
        when (mode) {
            0 -> (cleaner
                ?.clean(
                    hostOrHandshake as String,
                    requestOrServerName as List<Certificate>
                )
                ?: requestOrServerName as List<Certificate>
                    )
                .map { it as X509Certificate }

            else -> cleaner!!
                .clean(
                    (hostOrHandshake as Address).url.host,
                    (requestOrServerName as Handshake).peerCertificates()
                )
        }
    }
}
