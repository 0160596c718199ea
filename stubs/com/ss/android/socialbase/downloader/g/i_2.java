// Stand-in for the ad download SDK's digest helper (com.ss.android.socialbase.downloader.g.i_2, not served):
// the MD5 of a text in hex.
package com.ss.android.socialbase.downloader.g;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class i_2 {
    private i_2() {
    }

    /** The default download folder: the device's public Download folder. */
    public static String gs() {
        return android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static String gs(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Closes each stream, ignoring nulls and errors. */
    public static void t(java.io.Closeable... closeables) {
        for (java.io.Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** The value as text, or the default when it is not text. */
    public static String t(Object value, String defaultValue) {
        return value instanceof String ? (String) value : defaultValue;
    }

    /** The value as a number, or the default when it is not one. */
    public static int t(Object value, int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    /** Whether a listener's event flags ask for the install event; the stand-in's listeners ask for none. */
    public static boolean i(int flags) {
        return false;
    }
}
