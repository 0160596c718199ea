// Stand-in for the ad SDK crash module's random helper (renamed to crypto.SecureRandomUtil, not served): n bytes
// from a SecureRandom.
package crypto;

import java.security.SecureRandom;

public final class SecureRandomUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SecureRandomUtil() {
    }

    public static byte[] generateBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
