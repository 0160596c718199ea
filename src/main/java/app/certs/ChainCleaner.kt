/*
 * Subclasses supply one method that takes the hostname and the received chain and returns the
 * chain to use.
 */
package app.certs

import java.security.cert.Certificate

/** Turns the chain a server sent into the chain that is trusted, or fails. */
abstract class ChainCleaner {
    abstract fun checkServerTrusted(hostname: String, chain: List<Certificate>): List<Certificate>
}
