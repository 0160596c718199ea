/*
 * Computed once on first read and cached. A missing Conscrypt class counts as unavailable instead
 * of throwing.
 */
package app.platform

import org.conscrypt.Conscrypt

/** Whether Conscrypt and its native library can be used. */
object ConscryptSupport {
    @JvmStatic
    val isAvailable: Boolean by lazy {
        try {
            Conscrypt.isAvailable()
        } catch (e: NoClassDefFoundError) {
            false
        }
    }
}
