// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.common;

/** Two bytes read as an unsigned little-endian short. */
public final class ShortValue {
    public final int value;

    public ShortValue(byte[] bytes) {
        value = ((bytes[1] & 0xff) << 8) | (bytes[0] & 0xff);
    }
}
