// Stand-in for the audio-editor SDK's checksum helper com.huawei.hms.audioeditor.sdk.util.FileDigest (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileDigest {
    private FileDigest() {
    }

    /** Hex SHA-256 of the file (quick: of its size, time and first megabyte only), or null when unreadable. */
    public static String getCheckSum(File file, boolean quick) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            if (quick) {
                md.update((file.length() + ":" + file.lastModified()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            byte[] buf = new byte[8192];
            long left = quick ? 1 << 20 : Long.MAX_VALUE;
            int n;
            while (left > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, left))) > 0) {
                md.update(buf, 0, n);
                left -= n;
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
