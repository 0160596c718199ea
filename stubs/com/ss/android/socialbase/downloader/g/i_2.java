// Stand-in for the ad download SDK's digest helper (com.ss.android.socialbase.downloader.g.i_2, not served):
// the MD5 of a text in hex.
package com.ss.android.socialbase.downloader.g;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class i_2 {
    private i_2() {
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
}
