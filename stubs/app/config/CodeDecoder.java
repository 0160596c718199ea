// Stand-in for a config helper that app/auth/AuthController's merged branches call (not served).
package app.config;

/** Reached only with codes from ConfigStore, which holds none here. */
public final class CodeDecoder {
    private CodeDecoder() {
    }

    public static String decode(String code) {
        return code;
    }
}
