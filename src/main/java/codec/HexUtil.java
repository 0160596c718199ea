/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte with the
 * high nibble first.
 */
package codec;

public abstract class HexUtil {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static byte[] decodeHex(String str) {
        char[] data = str.toCharArray();
        // Odd lengths are rejected up front, so data[j2] below is always in range.
        if ((data.length & 1) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] out = new byte[data.length >> 1];
        int i = 0;
        int j = 0;
        while (j < data.length) {
            int f = Character.digit(data[j], 16);
            if (f == -1) {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + j);
            }
            int j2 = j + 1;
            int f2 = Character.digit(data[j2], 16);
            if (f2 == -1) {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + j2);
            }
            j = j2 + 1;
            // Each pair combines high then low digit: "1F" gives 1*16+15 = 31. Character.digit
            // accepts either letter case.
            out[i] = (byte) (((f << 4) | f2) & 255);
            i++;
        }
        return out;
    }

    public static String encodeHex(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking after the shift drops sign extension: byte -1 gives index 15 twice, so it
            // encodes as "FF".
            r.append(HEX_DIGITS[(b >> 4) & 15]).append(HEX_DIGITS[b & 15]);
        }
        return r.toString();
    }
}
