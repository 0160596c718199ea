/*
 * Probes by class name with initialization turned off, so none of the provider's static code runs.
 * The result is not cached, and every call repeats the lookup.
 */
package app.platform

/** Whether the BouncyCastle JSSE provider is on the class path. */
class BouncyCastleSupport {
    fun isAvailable(): Boolean = try {
        Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, javaClass.classLoader)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    companion object {
        @JvmField
        val instance = BouncyCastleSupport()
    }
}
