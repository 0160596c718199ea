/*
 * Chooses the availability check by kind, and any kind other than 2, 5 or 7 is unsupported. The
 * second constructor argument is ignored. BouncyCastle is probed again on every call, while
 * Conscrypt's answer is cached. protocolNames delegates to OkHttp's Platform.
 */
package app.platform

import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

/** Whether the TLS provider of one socket adapter is there: kind 2 Android 10+, 5 BouncyCastle, 7 Conscrypt. */
class PlatformSupport(private val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Int) {
    fun isSupported(): Boolean = when (kind) {
        2 -> Build.VERSION.SDK_INT >= 29
        5 -> BouncyCastleSupport.instance.isAvailable()
        7 -> ConscryptSupport.isAvailable
        else -> false
    }

    companion object {
        /** The ALPN names of [protocols]; HTTP/1.0 has none. */
        @JvmStatic
        fun protocolNames(protocols: List<Protocol>): List<String> = Platform.alpnProtocolNames(protocols)
    }
}
